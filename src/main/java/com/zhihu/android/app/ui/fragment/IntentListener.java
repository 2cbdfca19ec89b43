/*
 * Callback contract for components that receive a ZHIntent delivered to them.
 */
package com.zhihu.android.app.ui.fragment;

import com.zhihu.android.app.util.ZHIntent;

public interface IntentListener {
    void onIntentReceived(ZHIntent zhIntent);
}
