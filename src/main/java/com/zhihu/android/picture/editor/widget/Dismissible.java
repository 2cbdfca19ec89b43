/*
 * Single-method contract for anything that can be closed on request.
 */
package com.zhihu.android.picture.editor.widget;

public interface Dismissible {
    void dismiss();
}
