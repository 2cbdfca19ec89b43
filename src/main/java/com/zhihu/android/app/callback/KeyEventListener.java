/*
 * Key event callback. It returns whether the given key event was consumed.
 */
package com.zhihu.android.app.callback;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean onKeyEvent(int keyCode, KeyEvent keyEvent);
}
