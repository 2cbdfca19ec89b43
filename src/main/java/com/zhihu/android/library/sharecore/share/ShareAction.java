/*
 * Abstract base for keyed share actions that run with only a Context. By default an action reports
 * itself as unavailable and has priority 0.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.Context;

public abstract class ShareAction {
    public boolean isAvailable() {
        return false;
    }

    public abstract String getKey();

    public abstract int getTitleRes();

    public abstract void share(Context context);

    public int getPriority() {
        return 0;
    }
}
