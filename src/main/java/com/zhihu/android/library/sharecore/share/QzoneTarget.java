/*
 * A share target that sends to a fixed publish activity. It rewrites the given intent's action and
 * component, then asks the sharable to do the share with that intent. The key it returns is also
 * what isQqZone matches, so any target with the same key counts as this one.
 */
package com.zhihu.android.library.sharecore.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.sharecore.res.AppResources;

public class QzoneTarget extends ShareTarget {
    /**
     * True for a QzoneTarget instance or any target keyed "QQ_ZONE". Null gives false.
     */
    public static boolean isQqZone(ShareTarget target) {
        if (target == null) {
            return false;
        }
        if (target instanceof QzoneTarget) {
            return true;
        }
        return "QQ_ZONE".equals(target.getKey());
    }

    @Override
    public Intent createIntent(Context context, Intent intent) {
        // Sets the action and component on the intent that was passed in rather than on a copy,
        // and returns that same object. The caller's intent therefore now carries ACTION_SEND and
        // this component.
        ComponentName componentName = new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
        intent.setAction(Intent.ACTION_SEND);
        intent.setComponent(componentName);
        return intent;
    }

    @Override
    public int getTitleRes() {
        return AppResources.string.share_qq_zone;
    }

    @Override
    public String getLabel() {
        return "QQ \u7a7a\u95f4";
    }

    @Override
    public int getIconRes() {
        return AppResources.drawable.ic_share_qq_zone;
    }

    @Override
    public void share(Context context, Intent intent, PageLifecycle pageLifecycle, AbsSharable target) {
        // With no sharable, the tap does nothing and the intent is left unchanged.
        if (target != null) {
            target.share(context, createIntent(context, intent), pageLifecycle);
        }
    }

    @Override
    public String getKey() {
        // Must stay equal to the literal in isQqZone; otherwise a target of another class with
        // this key would no longer be recognised.
        return "QQ_ZONE";
    }
}
