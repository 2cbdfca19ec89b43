/*
 * Holds two groups of Intent helpers. The first dumps extras for logs and sets a class loader on
 * the Intent's own mExtras Bundle, which it reaches through a reflectively cached field. The
 * second vets outgoing VIEW intents: routeExternalIntent keeps only intents that
 * isExternalViewIntent accepts and logs a click event for them. It then lets interceptGrayUrl
 * check the URI against the ExternalUrlList read from AppConfig key zhihu_external_urls, and a
 * null result blocks the launch.
 */
package com.zhihu.android.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zhihu.android.app.router.ZhihuUrls;
import com.zhihu.android.appconfig.AppConfig;
import com.zhihu.android.za.ZaConfig;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.ZaLogEntry;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Util for handling {@link Intent}.
 */
public class IntentUtils {
    // Cached {@code Intent.mExtras} field, null if it could not be found.
    private static Field extrasField;

    /**
     * Writes a " with bundle: \n" header and then key=value; pairs: strings and numbers print
     * their value, null prints null, a ZHIntent prints its dump(), and anything else prints its
     * class name. A null intent gives "intent is null", no extras give "", and any exception gives
     * "err". Example: extras {id=3} give " with bundle: \nid=3;".
     */
    public static String dumpExtras(Intent intent) {
        try {
            if (intent == null) {
                return "intent is null";
            }
            StringBuilder builder = new StringBuilder();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                builder.append(" with bundle: \n");
                for (String key : bundle.keySet()) {
                    builder.append(key);
                    builder.append("=");
                    Object value = bundle.get(key);
                    if (value instanceof String || value instanceof Number) {
                        builder.append(value);
                        builder.append(";");
                    } else if (value == null){
                        builder.append("null;");
                    } else if(value instanceof ZHIntent) {
                        builder.append(((ZHIntent) value).dump());
                    } else {
                        builder.append(value.getClass().getName());
                        builder.append(".class;");
                    }
                }
            }
            return builder.toString();
        } catch (Exception e) {
            return "err";
        }
    }

    /* package */
    static synchronized Field getExtrasField() {
        // Synchronized, so concurrent first calls look the field up only once. If the field does
        // not exist, the cache stays null and the lookup runs again on the next call.
        if (extrasField == null) {
            try {
                extrasField = Intent.class.getDeclaredField("mExtras");
                extrasField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // unlikely
            }
        }

        return extrasField;
    }

    /**
     * Make sure {@code Intent} has the correct extra class loader.
     *
     * @param intent intent
     * @return true if intent class loader was set successfully
     */
    public static boolean setExtraClassLoader(Intent intent) {
        // The log shows the same boolean that is returned.
        boolean result = setIntentClassLoader(intent, getAppClassLoader());
        if (result) {
            Logger.log("setExtraClassLoader Succeed");
        } else {
            Logger.log("setExtraClassLoader Failed");
        }
        return result;
    }

    /**
     * Set the class loader of the {@code Intent} parameter.
     * @param intent intent
     * @param classLoader classLoader
     * @return true if intent class loader was set
     */
    public static boolean setIntentClassLoader(Intent intent, ClassLoader classLoader) {
        try {
            // Reads the mExtras field itself, so the class loader is set on the Bundle the Intent
            // actually holds.
            return setBundleClassLoader((Bundle) getExtrasField().get(intent), classLoader);
        } catch (IllegalAccessException e) {
            // lost access to field
            return false;
        }
    }

    /** @see #setBundleClassLoader(Bundle, ClassLoader) */
    public static boolean setAppClassLoader(Bundle bundle) {
        return setBundleClassLoader(bundle, getAppClassLoader());
    }

    /**
     * Set the class loader of the {@code Bundle} parameter.
     *
     * @param bundle bundle
     * @param classLoader classLoader
     * @return true if successful
     */
    public static boolean setBundleClassLoader(Bundle bundle, ClassLoader classLoader) {
        // Returns true when the bundle is null or the loader was set. It returns false only when
        // setClassLoader throws.
        try {
            if (bundle != null) {
                if (isSupported()) {
                    bundle.setClassLoader(classLoader);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** @return the current application class loader */
    private static ClassLoader getAppClassLoader() {
        return IntentUtils.class.getClassLoader();
    }

    /**
     * @return true if the current device supports the technique
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * 路由外部链接
     */
    public static Intent routeExternalIntent(Context context, Intent intent, int requestCode) {
        // Intents that are not external are returned unchanged and are not logged.
        if (!isExternalViewIntent(context, intent)) {
            return intent;
        }
        logExternalViewLog(intent);
        // Returns the same intent unless the gray list blocks it, in which case it returns null. A
        // null config lets every intent through.
        return interceptGrayUrl(intent, AppConfig.getObject("zhihu_external_urls", ExternalUrlList.class));
    }

    private static void logExternalViewLog(Intent intent) {
        ZaConfig.log(ZaLogEntry.LogType.Event)
                .entry((detailInfo, extraInfo) -> fillIntentDetail(intent, detailInfo, extraInfo))
                .record();
    }

    private static void fillIntentDetail(Intent intent, DetailInfo detailInfo, ExtraInfo extraInfo) {
        // A fixed view id with the Click action marks the external-view event, and the URL string
        // is its name.
        detailInfo.view().id = 5822;
        detailInfo.view().action = Action.Type.Click;
        detailInfo.view().name = intent.getDataString();
    }

    /**
     * Passes intents with no data or no config unchanged. Blocking needs globally to be true and
     * the URI's scheme or host to appear in the gray list. Example: with globally=true and the
     * URI's host in the gray hosts, the result is null and an open-url event is logged with result
     * "gray". With globally=false, nothing is blocked even when the host matches.
     */
    static Intent interceptGrayUrl(Intent intent, ExternalUrlList externalUrlList) {

        Uri data = intent.getData();
        if (externalUrlList == null || data == null) {
            return intent;
        }
        if (externalUrlList.globally
            && (externalUrlList.getGrayList().getScheme().contains(data.getScheme())
                || externalUrlList.getGrayList().getHost().contains(data.getHost()))) {

            Log.d("INTENT_TRACKER", "shouldIntercept: true "+data.toString());
            logOpenUrl(data.toString(), "gray");
            return null;
        }
        return intent;
    }

    /**
     * Records an OpenUrl event with the URL as the view name and the result text, such as "gray",
     * as the button text.
     */
    public static void logOpenUrl(String finalUrl, String result) {
        ZaConfig.log(ZaLogEntry.LogType.Event).entry((detailInfo, extraInfo) -> fillOpenUrlDetail(finalUrl, result, detailInfo, extraInfo)).record();
    }

    private static void fillOpenUrlDetail(String finalUrl, String result, DetailInfo detailInfo, ExtraInfo extraInfo) {
        detailInfo.view().id = 6225;
        detailInfo.view().action = Action.Type.OpenUrl;
        detailInfo.view().name = finalUrl;
        extraInfo.button().text = result;
    }

    /**
     * Returns true only if every check holds: ACTION_VIEW, no explicit component, a non-opaque
     * data URI, no MIME type, a URL that isZhihuUrl rejects, no zh_external=true query parameter,
     * and a handler in another package. isOpaque runs before getQueryParameter, which throws on
     * opaque URIs such as mailto:. The package-manager lookup runs last.
     */
    public static boolean isExternalViewIntent(Context context, Intent intent) {
        return Intent.ACTION_VIEW.equals(intent.getAction())
                && intent.getComponent() == null
                && intent.getData() != null
                && !intent.getData().isOpaque()
                && TextUtils.isEmpty(intent.getType())
                && !ZhihuUrls.isZhihuUrl(intent.getDataString())
                && !"true".equals(intent.getData().getQueryParameter("zh_external"))
                && hasOtherPackageHandler(context, intent);
    }

    private static boolean hasOtherPackageHandler(Context context, Intent intent) {
        // No resolvable activity means the intent is not external. An activity in this app's own
        // package is excluded, so intents the app handles itself are never treated as external.
        ComponentName targetActivity = intent.resolveActivity(context.getPackageManager());
        if (targetActivity == null) {
            return false;
        } else {
            // 排除掉自己处理的场景
            return !Objects.equals(targetActivity.getPackageName(), context.getPackageName());
        }
    }
}
