/*
 * Builds the list of targets from the package manager on every call, so it reflects the apps
 * installed at that moment. The intent and the intercept list are set first and read only at query
 * time, and nothing is cached between calls.
 */
package com.zhihu.android.library.sharecore.history;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zhihu.android.library.sharecore.share.ResolveInfoTarget;
import com.zhihu.android.library.sharecore.share.ShareTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that take a share intent, as targets, less the intercepted components.
 */
public class ShareHistory {
    private List<String> interceptComponents;
    private Intent intent;

    /**
     * Both arguments are ignored. Each call returns a fresh instance with no intent, so
     * getShareItems returns an empty list until setIntent is called.
     */
    public static ShareHistory create(Context context, String historyFileName) {
        return new ShareHistory();
    }

    public void setInterceptComponents(List<String> interceptComponents) {
        this.interceptComponents = interceptComponents;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public List<ShareTarget> getShareItems(Context context) {
        List<ShareTarget> items = new ArrayList<>();
        // A missing intent or context gives an empty list instead of a package query.
        if (intent == null || context == null) {
            return items;
        }
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo == null) {
                continue;
            }
            // Matches only on the activity's class name, not its package, so an entry excludes
            // that class name in any app that declares it.
            if (interceptComponents != null && interceptComponents.contains(resolveInfo.activityInfo.name)) {
                continue;
            }
            items.add(new ResolveInfoTarget(context, resolveInfo));
        }
        return items;
    }
}
