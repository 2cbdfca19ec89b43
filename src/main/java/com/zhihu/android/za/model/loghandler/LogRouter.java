/*
 * Entry point for finished entries: dispatch queues an entry and asks UploadScheduler for an
 * upload, which runs at most once a minute on a background thread.
 */
package com.zhihu.android.za.model.loghandler;

import android.content.Context;
import android.os.Handler;

import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.android.appconfig.AppConfig;
import com.zhihu.android.module.ModuleInfo;
import com.zhihu.za.proto.ZaLogEntry;

public class LogRouter {

    static Handler mainHandler;
    static boolean logSplitEnabled;
    static Context appContext;
    static AbstractLogQueue logQueue;

    public static void dispatch(ZaLogEntry entry) {
        // Until logQueue is assigned, entries are dropped and no upload is requested.
        if (logQueue != null) {
            logQueue.enqueue(entry);
            triggerUpload();
        }
    }

    public static void triggerUpload() {
        UploadScheduler.getInstance().requestUpload(appContext);
    }


    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }


    public static boolean isLogSplitEnabled() {
        // The config value must be "all" or contain the running version name; with version 6.1.0,
        // a value of "6.1.0,6.2.0" enables splitting. Robolectric runs are always excluded.
        final String splitType = AppConfig.getString("za_log_split", "");
        return (splitType.contains(ModuleInfo.getVersionName())
                || "all".equals(splitType))
                && !BuildFlags.isRobolectric();
    }

}
