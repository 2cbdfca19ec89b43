package com.zhihu.android.app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zhihu.android.app.ui.fragment.webview.Data;
import com.zhihu.android.app.util.ToastUtils;
import com.zhihu.android.res.Res;

public class RouterLauncher {
    public static void openUrl(final Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent externalIntent = new Intent(Intent.ACTION_VIEW);
        externalIntent.setData(Uri.parse(url));
        try {
            // resolveActivity returns null when no installed app handles the view intent; in that
            // case the in-app route is used.
            if (externalIntent.resolveActivity(context.getPackageManager()) != null) {
                new androidx.browser.customtabs.CustomTabsIntent.Builder()
                        .setToolbarColor(androidx.core.content.ContextCompat.getColor(context, Res.ColorKeys.customTab))
                        .setShowTitle(true)
                        .build()
                        .launchUrl(context, Uri.parse(url));
            } else {
                openUrlWithDefaults(context, url);
            }
        } catch (Exception ex) {
            ToastUtils.showToast(context, Res.StringKeys.openUrlFailed);
        }
    }

    public static void openUrlWithDefaults(Context context, String url) {
        openUrl(context, url, true);
    }

    public static void openUrl(Context context, String url, boolean canShare) {
        openUrl(context, url, canShare, false, false);
    }

    public static void openUrl(Context context, String url, boolean canShare, boolean isOverlay, boolean popSelf) {
        openUrl(context, url, canShare, isOverlay, popSelf, null);
    }

    public static void openUrl(Context context, String url, boolean canShare, boolean isOverlay, boolean popSelf, Data data) {
        Bundle extras = new Bundle();
        if (data != null) {
            extras.putParcelable("extra_data", data);
        }
        RouteRequest.builder()
                .setScheme("siteapp").setAuthority("open_url").appendParam("url", url)
                .appendParam("extra_can_share", String.valueOf(canShare)).setOverlay(isOverlay)
                .setPopSelf(popSelf).putExtras(extras)
                .start(context);
    }
}
