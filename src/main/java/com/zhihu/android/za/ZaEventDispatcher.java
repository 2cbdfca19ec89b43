/*
 * Turns recorded events into full log entries and routes them onward. dispatch posts a task either
 * to the log router or to a private handler thread. The task drops disabled monitor events and
 * repeated card shows. It builds base, detail and extra info from global log state and device
 * helpers, passes some types to the model dispatcher, then enqueues or routes the entry. In
 * release builds it also schedules an upload of stored records, throttled by a stored timestamp.
 * Page shows change shared navigation state, so the order tasks run in decides the referrer
 * fields.
 */
package com.zhihu.android.za;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.zhihu.android.data.analytics.device.DeviceInfo2;
import com.zhihu.android.za.model.LogIdGenerator;
import com.zhihu.android.za.model.LogState;
import com.zhihu.android.za.model.ModelDispatcher;
import com.zhihu.android.za.model.loghandler.LogRouter;
import com.zhihu.za.proto.BaseInfo;
import com.zhihu.za.proto.ClientInfo;
import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.IDInfo;
import com.zhihu.za.proto.NetworkInfo;
import com.zhihu.za.proto.PageshowTransmission;
import com.zhihu.za.proto.TimeInfo;
import com.zhihu.za.proto.ZaLogEntry;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

class ZaEventDispatcher {
    LogQueue logQueue;
    Handler handler;
    HandlerThread workerThread;
    /**
     * Pattern Z formats only the zone offset, such as +0800. SimpleDateFormat is not thread-safe,
     * so this relies on tasks running one at a time.
     */
    SimpleDateFormat timezoneFormat = new SimpleDateFormat("Z");
    /**
     * Card ids already logged as shown; this class only adds to it, so each id yields one CardShow
     * entry.
     */
    HashSet<String> shownCardIds = new HashSet<>();

    private ZaEventDispatcher() {
        if (workerThread != null) {
            workerThread.quit();
        }
        workerThread = new HandlerThread("easy_za_proto_msg_build_thread");
        workerThread.start();
        this.handler = new Handler(workerThread.getLooper());

        // Release builds buffer entries to local storage through DirectLogQueue; debug builds send
        // batches straight away through BatchLogQueue.
        if (!ZaConfig.isDebug) {
            logQueue = new DirectLogQueue();
        } else {
            logQueue = new BatchLogQueue();
        }
    }

    /**
     * Empty ids are ignored; adding a duplicate leaves the set unchanged.
     */
    synchronized void recordCardShown(String cardId) {
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        shownCardIds.add(cardId);
    }


    private static final class InstanceHolder {
        private static final ZaEventDispatcher INSTANCE = new ZaEventDispatcher();
    }

    public static ZaEventDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each event becomes its own task. With log splitting on, the router decides where it runs;
     * otherwise it runs on the worker thread in post order.
     */
    public void dispatch(ZaEvent event) {
        if (LogRouter.isLogSplitEnabled()) {
            LogRouter.postToMain(new LogTask(event));
        } else {
            handler.post(new LogTask(event));
        }
    }

    private class LogTask implements Runnable {
        /**
         * Mutated during run: detail and extra are filled in place and become part of the entry.
         */
        ZaEvent event;

        public LogTask(ZaEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            // Monitor events are dropped entirely while monitoring is disabled in config.
            if (event.logType == ZaLogEntry.LogType.Monitor && !ZaConfig.monitorEnabled) {
                return;
            }

            // The first card show for an id passes and registers it, and later ones with that id
            // are dropped. Events without a card id are never de-duplicated.
            if (event.logType == ZaLogEntry.LogType.CardShow && !TextUtils.isEmpty(event.cardId)) {
                if (shownCardIds.contains(event.cardId)) {
                    return;
                }
                recordCardShown(event.cardId);
            }

            // Builder arguments are evaluated left to right, so extra info is filled first and
            // detail last, after base info has taken its timestamp.
            ZaLogEntry entry = buildEntry();

            // Only page shows, card shows and events go to the model dispatcher; every built entry
            // then goes to the router or the queue.
            if (entry.log_type == ZaLogEntry.LogType.PageShow
                    || entry.log_type == ZaLogEntry.LogType.CardShow
                    || entry.log_type == ZaLogEntry.LogType.Event) {
                ModelDispatcher.getInstance().dispatch(entry);
            }

            if (LogRouter.isLogSplitEnabled()) {
                LogRouter.dispatch(entry);
            } else {
                logQueue.enqueue(entry);
            }

            // The last trigger time is persisted, so the 60 s throttle holds across restarts, and
            // it is stored as soon as the upload is scheduled. Example: last=1000000 and
            // now=1050000 gives a gap of 50000, so no upload; at now=1061000 the gap of 61000 is
            // over 60000 and one upload is scheduled.
            if (!ZaConfig.isDebug) {
                long last = PrefsUtils.getLongPref(ZaConfig.appContext, "max_interval_job_key",
                        0L);
                long now = System.currentTimeMillis();
                if (now - last > 60000) {
                    // Runs on the io scheduler so network work does not block the thread building
                    // entries.
                    Completable.fromRunnable(this::uploadPending)
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> {
                            }, this::onUploadError);

                    PrefsUtils.putLongPref(ZaConfig.appContext, "max_interval_job_key", now);
                }
            }
        }

        /**
         * finishUpload clears the in-progress flag after a normal return, and onUploadError clears
         * it when uploadPending throws, so the flag cannot stay set.
         */
        private void uploadPending() {
            LogUploader.getInstance().uploadPending(ZaConfig.appContext);
            finishUpload();
        }

        private void onUploadError(Throwable e) throws Exception {
            e.printStackTrace();
            finishUpload();
        }

        private void finishUpload() {
            LogUploader.getInstance().resetUploading();
        }

        private ZaLogEntry buildEntry() {
            return new ZaLogEntry.Builder()
                    .extra(buildExtraInfo()).base(buildBaseInfo()).detail(buildDetailInfo())
                    .log_version("2.5.83")
                    .log_type(event.logType)
                    .string_log(event.stringLog)
                    .local_increment_id(LogIdGenerator.nextId(event.logType))
                    .exp(event.expInfo)
                    .build();
        }

        //update base info fields
        private BaseInfo buildBaseInfo() {
            // Version name and code are read from the package manager for every entry.
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.source = LogState.appName;
            clientInfo.platform = LogState.platform;
            clientInfo.product = LogState.product;
            clientInfo.pre_installed_source = LogState.channel;
            clientInfo.version_name = PrefsUtils.getVersionName(ZaConfig.appContext);
            clientInfo.version_code = PrefsUtils.getVersionCode(ZaConfig.appContext);
            clientInfo.ad_source = LogState.adSource;

            IDInfo idInfo = new IDInfo();
            idInfo.client_id = LogState.udid;
            idInfo.member_hash_id = LogState.peopleId;
            idInfo.user_type = LogState.userType;
            idInfo.user_id = LogState.userId;
            idInfo.sid = LogState.appInstanceId;

            TimeInfo timeInfo = new TimeInfo();
            // client_timestamp and the timezone string come from the same instant.
            long clientTimestamp = System.currentTimeMillis();
            timeInfo.first_openapp_timestamp = LogState.launchTimestamp;
            timeInfo.client_timestamp = clientTimestamp;
            timeInfo.client_timezone = timezoneFormat.format(clientTimestamp);

            // The wifi check may use its 30 s cached value, while the cellular check passes false
            // and always queries. An exception here leaves networkInfo with whatever fields were
            // set before it, possibly no type.
            NetworkInfo networkInfo = new NetworkInfo();
            try {
                if (NetworkUtils.isWifiConnected(ZaConfig.appContext, true)) {
                    networkInfo.type = NetworkInfo.NetworkType.Wifi;
                    networkInfo.ssid = NetworkUtils.getWifiSsid(ZaConfig.appContext);
                } else if (NetworkUtils.isNetworkConnected(ZaConfig.appContext, false)) {
                    networkInfo.type = NetworkInfo.NetworkType.Cellular;
                    networkInfo.mobile_network_type = NetworkUtils.getMobileNetworkType(ZaConfig.appContext);
                    networkInfo.isp = NetworkUtils.getCarrierName(ZaConfig.appContext);
                } else {
                    networkInfo.type = NetworkInfo.NetworkType.None;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            BaseInfo.Builder builder = new BaseInfo.Builder()
                    .id(idInfo).client(clientInfo).time(timeInfo)
                    .launch(LogState.launchInfo).network(networkInfo);

            // ExpEvent entries leave out the global A/B info; all other types include it.
            if (event.logType != ZaLogEntry.LogType.ExpEvent) {
                builder.ab(LogState.abInfo);
            }

            return builder.build();
        }

        private DetailInfo buildDetailInfo() {
            // A page show tags its page view with its URL, so later events from views inside it
            // can find it.
            if (event.logType == ZaLogEntry.LogType.PageShow && event.pageView != null && event.detail.view().url != null) {
                event.pageView.setTag(Tags.TagKeys.URL, event.detail.view().url);
            }

            // Walks up from the event's view, itself included, to the first view whose URL tag is
            // a non-empty string and copies it into detail. The walk stops when a parent is not a
            // View. Example: a button inside a list inside a tagged page container gets the
            // container's URL.
            View v = event.view;
            while (v != null) {
                Object ref = v.getTag(Tags.TagKeys.URL);
                if (ref instanceof String) {
                    String refStr = (String) ref;
                    if (!TextUtils.isEmpty(refStr)) {
                        event.detail.view().url = refStr;
                        break;
                    }
                }
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    v = (View) parent;
                } else {
                    break;
                }
            }

            // backup urls
            if (event.detail.view().url == null) {
                event.detail.view().url = LogState.getPreviousPageId();
            }
            if (event.detail.view().id == null) {
                event.detail.view().id = 0;
            }

            if (event.logType == ZaLogEntry.LogType.CardShow) {
                event.detail.view().element = Element.Type.Card;
            }

            // Shifts page history: the stored previous page becomes current and this page becomes
            // previous. Example: after page shows A then B, current is A and previous is B, so
            // referrer_url below reads A.
            if (event.logType == ZaLogEntry.LogType.PageShow) {
                LogState.setCurrentPageId(LogState.getPreviousPageId());
                LogState.setPreviousPageId(event.detail.view.url);
                if (LogState.getCurrentViewInfo() != null) {
                    LogState.setPreviousViewInfo(LogState.getCurrentViewInfo());
                }
                if (event.detail.view().page_level != null) {
                    LogState.fillPageShowTransmission(event.detail.view().page_level, event.detail.view().page_id);
                }
            }

            // Null flags get the proto defaults so the built entry carries explicit values.
            if (event.detail.is_active == null) {
                event.detail.is_active = DetailInfo.DEFAULT_IS_ACTIVE;
            }
            if (event.detail.is_hybrid == null) {
                event.detail.is_hybrid = DetailInfo.DEFAULT_IS_HYBRID;
            }

            // Read after the page-show shift, so a page show's referrer fields already reflect its
            // own step.
            event.detail.referrer_event = LogState.getPreviousViewInfo();
            event.detail.last_event = LogState.getCurrentViewInfo();
            event.detail.referrer_url = LogState.getCurrentPageId();

            // Events store their view as the current view info, which the next entry reads as
            // last_event.
            if (event.logType == ZaLogEntry.LogType.Event && event.detail.view != null) {
                LogState.setCurrentViewInfo(event.detail.view);
            }

            // Page-show transmissions are attached only when log state has at least one.
            List<PageshowTransmission> trans = LogState.getPageShowTransmissions();
            if (trans != null && !trans.isEmpty()) {
                event.detail.view().pageshow_trans = trans;
            }

            return event.detail;
        }

        /**
         * Overwrites the device fields on every entry with fresh values, replacing anything the
         * caller set. Location is added only to monitor entries and only when config holds one.
         */
        private ExtraInfo buildExtraInfo() {
            event.extra.device().are_notifications_enabled = LogState.futureVersion;
            event.extra.device().shake_feedback_enabled = LogState.internalVersion;
            event.extra.device().mac_addr = NetworkUtils.getWifiBssid(ZaConfig.appContext);
            event.extra.device().cpu = DeviceInfo2.getCpuModel();
            event.extra.device().imei = DeviceInfo2.getDeviceId(ZaConfig.appContext);
            event.extra.device().is_root = DeviceInfo2.isRooted();
            event.extra.device().screen = DeviceInfo2.getScreenResolution(ZaConfig.appContext);
            event.extra.device().os_bit = DeviceInfo2.getCpuBits();
            event.extra.device().os_str = "Android";
            event.extra.device().os_version = Build.VERSION.RELEASE;
            event.extra.device().sdk_level = Build.VERSION.SDK_INT;
            event.extra.device().model = Build.MODEL;
            event.extra.device().brand = Build.BRAND;
            event.extra.device().sd_card_1 = (int) DeviceInfo2.getStorageSize();
            event.extra.device().memory = (int) DeviceInfo2.getTotalMemory();

            if (ZaLogEntry.LogType.Monitor == event.logType && ZaConfig.location != null) {
                event.extra.location = ZaConfig.location;
            }

            return event.extra;
        }
    }
}
