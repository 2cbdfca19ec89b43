/*
 * Abstract base for every share-panel target. Subclasses must supply an icon resource, a label and
 * the share behaviour. Title, badge, flags, drawable icon, key and Intent creation default to 0,
 * null or an empty key. The static is-helpers in subclasses compare getKey, so a target that needs
 * to be recognised overrides it.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;

public abstract class ShareTarget {
    public abstract int getIconRes();

    @Deprecated
    public abstract String getLabel();

    public abstract void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable absSharable);

    public int getTitleRes() {
        return 0;
    }

    public int getBadgeRes() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    public Drawable getIcon() {
        return null;
    }

    public String getKey() {
        return "";
    }

    public Intent createIntent(Context context, Intent intent) {
        return null;
    }
}
