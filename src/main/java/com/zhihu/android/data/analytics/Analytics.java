/*
 * Holds process-wide analytics state in static fields and is the entry point for building log
 * records. init has to run first: it restarts one background HandlerThread, loads any stored
 * custom upload URL (a non-empty one turns debug mode on), sets up the session singleton and
 * creates the factory that every builder is given. element, screen and monitor return builders
 * bound to that factory, and their record calls reach the worker thread through postToWorker. The
 * remaining methods pass user, device, A/B and attribute values to the session and to LogState.
 * flush runs an upload on the calling thread.
 */
package com.zhihu.android.data.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zhihu.android.data.analytics.binding.MonitorElementBinding;
import com.zhihu.android.data.analytics.device.DebugLogger;
import com.zhihu.android.data.analytics.report.ReportCollector;
import com.zhihu.android.module.ModuleInfo;
import com.zhihu.android.za.model.CommonParams;
import com.zhihu.android.za.model.LogState;
import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.AdSource;
import com.zhihu.za.proto.MonitorInfo;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.Product;
import com.zhihu.za.proto.User;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.Map;

public class Analytics {

    private static final String WORKER_THREAD_NAME = "za_proto_msg_build_thread";

    /**
     * Set at the end of init and passed to the uploader by flush; the uploader returns false while
     * it is null.
     */
    public static Context context;

    private static boolean enabled;

    private static boolean debugging;

    private static ZaLogEntryFactory tracker;

    private static HandlerThread workerThread;

    private static Handler workerHandler;

    private static MonitorElementBinding defaultBinding;

    private static String userId;

    /**
     * Read by the worker-side record step; at NONE every record is dropped after its logger is
     * built.
     */
    static RecordLevel level = RecordLevel.NONE;

    /**
     * When false, monitor builders produce no logger on the worker, so nothing is logged for them.
     */
    static boolean monitorEnabled = true;

    /**
     * Before init has created the handler, the runnable is silently dropped, so records made
     * before init are lost.
     */
    public static void postToWorker(Runnable runnable) {
        if (workerHandler != null) {
            workerHandler.post(runnable);
        }
    }

    public static String getCustomBaseUrl() {
        return ZaLogUploader.customBaseUrl;
    }

    public static void init(Context context, String appId, Platform.Type platform, Product.Type product,
                            boolean futureVersion, boolean internalVersion, String channel,
                            long startupTime, AdSource adSource) {
        // On a repeated init the old thread is quit before the new one starts, so only one worker
        // stays alive; messages still queued on the old looper are discarded.
        if (workerThread != null) {
            workerThread.quit();
        }
        workerThread = new HandlerThread(WORKER_THREAD_NAME);
        workerThread.start();
        // postToWorker posts to this handler, so every record is built on this single thread, one
        // at a time and in posting order.
        workerHandler = new Handler(workerThread.getLooper());

        // A failure reading preferences is printed and leaves customBaseUrl as it was.
        try {
            ZaLogUploader.customBaseUrl = UserUrlStore.getUserDefinedUrl(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the stored URL is loaded, so a previously saved custom URL turns debug mode
        // back on at every start.
        updateEnabledFromUrl();
        ZaSessionInfo.init(context, appId, platform, product, futureVersion, internalVersion, channel, startupTime, adSource);
        // The "mr" flavor turns debugging on, which makes reportEntry validate each entry.
        if ("mr".equals(ModuleInfo.getFlavor())) {
            setDebugging(true);
        }
        // Built from the session's tracker, so ZaSessionInfo.init has to come before this line.
        tracker = new ZaLogEntryFactory((AnalyticsTracker) ZaSessionInfo.getInstance().tracker);
        Analytics.context = context;
        ZaLogUploader.syncServerTime();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setDebugMode(boolean enabled) {
        ZaLogUploader.debugMode = enabled;
        DebugLogger.enabled = enabled;
    }

    public static void setDebugging(boolean debugging) {
        Analytics.debugging = debugging;
    }

    public static boolean isDebugging() {
        return debugging;
    }

    public static void setUdid(String deviceId) {
        ZaSessionInfo.getInstance().setUdid(deviceId);
        LogState.udid = deviceId;
    }

    public static void setUser(String uid, String peopleId, User.Type userType) {
        ZaSessionInfo.getInstance().setUser(uid, peopleId, userType);
    }

    public static ElementActionBuilder element() {
        return newElementAction();
    }

    public static ElementActionBuilder element(Action.Type actionType) {
        return newElementAction().setActionType(actionType);
    }

    /**
     * A null name throws, but an empty string is accepted here.
     */
    public static ScreenBuilder screen(String screenName) {
        if (screenName == null) {
            throw new NullPointerException("screenName 不能为空");
        }
        return newScreen().setScreenName(screenName);
    }

    public static void reportEntry(ZaLogEntry entry) {
        // Outside debugging the entry is ignored entirely.
        if (Analytics.debugging) {
            ReportCollector.getInstance().validateEntry(entry);
        }
    }

    public static MonitorBuilder monitor(MonitorInfo monitorInfo) {
        return newMonitor().setMonitorInfo(monitorInfo);
    }

    public static MonitorBuilder log(MonitorInfo monitorInfo) {
        return monitor(monitorInfo);
    }

    /**
     * The experiments go out with the entries recorded after this call.
     */
    public static void log(AbInfo abInfo) {
        setAbInfo(abInfo);
    }

    public static ElementActionBuilder newElementAction() {
        return new ElementActionBuilder(tracker);
    }

    private static ScreenBuilder newScreen() {
        return new ScreenBuilder(tracker);
    }

    private static MonitorBuilder newMonitor() {
        // When a default binding is set, it is attached to every monitor builder before the caller
        // adds its own bindings.
        if (defaultBinding != null) {
            return (MonitorBuilder) new MonitorBuilder(tracker).addElementBindings(defaultBinding);
        } else {
            return new MonitorBuilder(tracker);
        }
    }

    /**
     * The values stored by setAttribute, which matchesValue compares against.
     */
    public static Map<String, String> getRuntimeValues() {
        return ZaSessionInfo.getInstance().getAttributes();
    }

    /**
     * False before init, and for a key that holds no value.
     */
    public static boolean matchesValue(String key, String value) {
        AnalyticsTracker sessionTracker = ZaSessionInfo.getInstance().tracker;
        return sessionTracker != null && sessionTracker.shouldSample(key, value);
    }

    /**
     * Server time minus local time, in milliseconds, at the last syncServerTime;
     * 0 until a sync has succeeded.
     */
    public static long getTimeOffset() {
        Long serverTime = CommonParams.serverSyncTimestamp;
        Long clientTime = CommonParams.clientSyncTimestamp;
        // Example: a server stamp of 1,000,500 and a client stamp of 1,000,000 give an offset of
        // 500.
        if (serverTime == null || clientTime == null) {
            return 0;
        }
        return serverTime - clientTime;
    }

    public static String getCurrentPageId() {
        return ZaSessionInfo.getInstance().getCurrentPageId();
    }

    public static void setCustomUrl(Context context, String url) {
        // A null context skips the whole update: nothing is persisted and the in-memory URL is
        // left unchanged.
        if (context == null) {
            return;
        }
        UserUrlStore.setUserDefinedUrl(context, url);
        ZaLogUploader.customBaseUrl = url;
        updateEnabledFromUrl();
    }

    /**
     * Only ever turns debug mode on; clearing the URL leaves debug mode as it was.
     */
    private static void updateEnabledFromUrl() {
        if (!TextUtils.isEmpty(ZaLogUploader.customBaseUrl)) {
            setDebugMode(true);
        }
    }

    @Deprecated
    public static boolean setAttribute(String key, String value) {
        return ZaSessionInfo.getInstance().setAttribute(key, value);
    }

    @Deprecated
    public static Map getAttributes() {
        return ZaSessionInfo.getInstance().getAttributes();
    }

    public static void setAbInfo(AbInfo abInfo) {
        ZaSessionInfo.getInstance().setAbInfo(abInfo);
        LogState.abInfo = abInfo;
    }

    public static long getStartTime() {
        return 0;
    }

    /**
     * Uploads synchronously on the caller's thread, including network calls and the uploader's
     * sleeps between retries.
     */
    public static void flush() {
        LogUploader.upload(context);
    }
}
