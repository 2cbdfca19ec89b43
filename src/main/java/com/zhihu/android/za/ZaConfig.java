package com.zhihu.android.za;

import android.content.Context;

import com.zhihu.android.data.analytics.UserUrlStore;
import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.LocationInfo;
import com.zhihu.za.proto.ZaLogEntry;

/**
 * Entry point of the easy ZA pipeline: {@code ZaConfig.log(type).entry(builder).record()} builds a
 * record of the given type and hands it to ZaEventDispatcher. Records are dropped until init has
 * run.
 */
public class ZaConfig {
    public static Context appContext;
    public static volatile boolean initialized;
    public static boolean isDebug;
    /**
     * Monitor records are dropped by the dispatcher unless this is set.
     */
    public static boolean monitorEnabled;
    /**
     * Attached to Monitor records only.
     */
    public static LocationInfo location;

    private static volatile EntryBuilder logCallback;

    /**
     * Fills the detail and extra of one record.
     */
    public interface EntryBuilder {
        void build(DetailInfo detail, ExtraInfo extra);
    }

    /**
     * A debug pipeline sends each flushed batch straight away; a release one stores records and
     * uploads them later. Uploads go to the URL the analytics settings keep (UserUrlStore), if any.
     */
    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
        isDebug = debug;
        ServerConfig.baseUrl = UserUrlStore.getUserDefinedUrl(context);
        initialized = true;
    }

    public static ZaEvent log(ZaLogEntry.LogType type) {
        ZaEvent event = new ZaEvent(new DetailInfo(), new ExtraInfo());
        event.logType = type;
        return event;
    }

    /**
     * Points uploads at baseUrl + "/logs/batch".
     */
    public static void setServerUrl(String baseUrl) {
        ServerConfig.baseUrl = baseUrl;
    }

    /**
     * The callback fills the next recorded entry, after that entry's own builder, and is then
     * dropped.
     */
    public static void setLogCallback(EntryBuilder callback) {
        logCallback = callback;
    }

    static synchronized EntryBuilder takeLogCallback() {
        EntryBuilder callback = logCallback;
        logCallback = null;
        return callback;
    }

    /**
     * More rows are stored than one upload batch holds: upload now instead of waiting for the next
     * interval.
     */
    static void onStorageOverflow() {
        try {
            LogUploader.getInstance().uploadPending(appContext);
        } finally {
            LogUploader.getInstance().resetUploading();
        }
    }
}
