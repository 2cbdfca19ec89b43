/*
 * Collects timing marks, resource counts and load status for one hybrid web page, then reports
 * them in two ways: as analytics monitor events (launch time, bridge call cost, errors, page show
 * time, big resources) and as one APM record named "mercury_load". Many timestamp setters keep
 * only the first nonzero value, so repeated callbacks cannot move an earlier mark. zaData sends
 * the launch event once start and complete are known. tryApmRecord delays the APM upload by 200
 * seconds after completion, and onDestroy forces it at once; hadRecord lets only the first run
 * log. setLog flattens the fields into JSON with times relative to create, and mergeMetrics layers
 * counters and front-end and web metrics on top.
 */
package com.zhihu.android.app.mercury.web;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zhihu.android.apm.ApmManager;
import com.zhihu.android.apm.record.ApmRecord;
import com.zhihu.android.app.mercury.MercuryConfig;
import com.zhihu.android.app.mercury.SpecialCodeChecker;
import com.zhihu.android.app.mercury.util.PluginRegistry;
import com.zhihu.android.app.mercury.util.UrlUtils;
import com.zhihu.android.app.mercury.metrics.MessageCounters;
import com.zhihu.android.app.mercury.webview.BridgeMessage;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.za.proto.HybridBigResourceInfo;
import com.zhihu.za.proto.HybridContext;
import com.zhihu.za.proto.HybridErrorInfo;
import com.zhihu.za.proto.HybridInfo;
import com.zhihu.za.proto.HybridJSBridgeTimeInfo;
import com.zhihu.za.proto.HybridLaunchTimeInfo;
import com.zhihu.za.proto.HybridPageShowTimeInfo;
import com.zhihu.za.proto.MonitorInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable per-page state written from many callbacks; page stability tracking is delegated to an
 * H5PageStatus that only the two-argument constructor creates.
 */
public class H5Data {
    public int appId;
    public String url;
    public String frameId;
    public int jsNum;
    public int cssNum;
    public int imgNum;
    public int errorRequestNum;
    public int error4xxNum;
    public int error5xxNum;
    public String fakeUrl;

    /**
     * Boxed, so it stays null until setInterceptStatus runs, which happens on the first non-empty
     * or host-changing setLastUrl.
     */
    public Boolean isIntercept;
    // Hybrid对象是否开启DNS域名解析功能
    public boolean isHybridDnsOpen;
    // Hybrid对象是否开启离线包能力
    public boolean isHybridOfflineOpen;
    // css、js资源请求加载异常地址
    public JSONArray errUrlList;
    public int webViewType;
    /**
     * Base for relativeTs: while it is 0 or negative, every relative time in setLog comes out as
     * -1.
     */
    private long create;
    private long start;
    /**
     * Doubles as a once flag for zaData, which only sends while this is still 0 and sets it when
     * it does.
     */
    private long appear;
    private long complete;
    private long responseStart;
    private long cssLoadStart;
    private long mainFrameLoad;
    private long pageCommitVisible;
    private long webViewCreateTime;
    private long firstResourceReturn;
    private long firstMeaningfulPaint;
    private long webPageReady;
    private long abortedTime;
    private long responseEnd;
    private long end;
    private String lastUrl;
    // 用户点击时间
    private long userClickTime;
    private long pageNetLoad;
    private float firstContentfulPaint;
    private Context mContext;
    private H5PageStatus mPageStatus;
    /**
     * Set together with firstShowTime, once, by setOnScreenDisplaying; they become the end and
     * start of the preload show-time event.
     */
    private long onScreenDisplaying;
    private long firstShowTime;
    private boolean shouldInterceptRes;
    private long serverResponse;
    private long webViewCreated;
    private long initEnd;
    /**
     * 前端上报的Metrics性能信息
     */
    private JSONObject jsMetrics;
    /**
     * Web提供的Metrics性能信息
     */
    private JSONObject webMetrics;
    /**
     * Null means no delayed upload has been scheduled yet; once non-null, zaDataApm never
     * schedules another.
     */
    private Disposable zaDataApmDisposable;
    /**
     * Runs on an io thread from either the delayed timer or a forced upload; getAndIncrement
     * returns the previous count, so only the call that sees 0 logs. Example: the 200 s timer
     * fires and logs (count 0 to 1), then onDestroy forces, sees 1 and returns.
     */
    private Runnable apmRecordTask = () -> {
        if (H5Data.this.hadRecord.getAndIncrement() > 0) {
            return;
        }
        ApmRecord apmRecord = new ApmRecord();
        apmRecord.setName("mercury_load");
        // Host and path are added only for a non-empty url; the rest of the record comes from
        // mergeMetrics.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            apmRecord.put("host", uri.getHost());
            apmRecord.put("path", uri.getPath());
        }
        mergeMetrics(apmRecord);
        ApmManager.getInstance().log(apmRecord);
    };
    private boolean isOfflinePack;
    private int loadTimes = 0;
    private long exitTime = 0L;
    /**
     * An AtomicInteger, unlike offlineRequestNum, so concurrent increments are not lost.
     */
    private AtomicInteger offlinePackNum = new AtomicInteger();
    private boolean isFirstLoad = false;
    private int firstLoadCount = 0;
    private int offlineRequestNum = 0;
    private boolean mHadViewAppeared = false;
    private String offlinePackVersion = "";
    private String localOfflinePackVersion = "";
    private JSONObject extData = null;
    /**
     * Counts APM upload attempts; see apmRecordTask.
     */
    private AtomicInteger hadRecord = new AtomicInteger();

    public H5Data() {
    }

    /**
     * The no-argument constructor leaves mPageStatus and mContext null; the null checks in the
     * delegating methods then skip page-status work, and setLog skips memory info.
     */
    public H5Data(int appId, Context context) {
        this.appId = appId;
        mPageStatus = new H5PageStatus(this);
        mContext = context;
    }

    /**
     * Duration is complete minus start. Example: start 1000 and complete 3500 give 2500, which
     * passes, so appear becomes now and later calls skip; a 70000 ms load sends nothing and leaves
     * appear at 0.
     */
    public void zaData() {
        long t = complete - start;
        if (appear == 0 && start > 0 && complete > 0 && t > 0 && t < 60000) {
            appear = System.currentTimeMillis();
            // String.valueOf turns a null frameId into "null" here, while the other events pass
            // frameId as is.
            HybridContext hybridContext = new HybridContext(String.valueOf(appId), String.valueOf(frameId), "", "", url);
            HybridLaunchTimeInfo hybridLaunchTimeInfo = new HybridLaunchTimeInfo
                    .Builder()
                    .context(hybridContext)
                    .init_timestamp(create) // 初始化
                    .view_did_appear(appear) // 视图展示
                    .first_resource_return(firstResourceReturn) // 资源返回
                    .did_start_provisional_navigation(start) // 开始导航
                    .did_commit_navigation(pageCommitVisible) // 导航提交
                    .first_meaningful_paint(firstMeaningfulPaint) // 第一次有效渲染
                    .web_page_ready(webPageReady) // 页面准备
                    .did_finish_navigation(complete) // 结束导航
                    .build();
            HybridInfo hybridInfo = new HybridInfo
                    .Builder()
                    .lauch(hybridLaunchTimeInfo)
                    .build();
            Analytics.monitor(new MonitorInfo.Builder().hybrid(hybridInfo).build()).send();
            // Covers the case where the on-screen mark arrived before completion: the show-time
            // event then ends at complete. Example: onScreenDisplaying 2000 and complete 3500 send
            // end 3500. The opposite order is sent from setOnScreenDisplaying.
            if (onScreenDisplaying != 0 && onScreenDisplaying < complete) {
                sendPreloadShowTime(complete);
            }
            WebUtil.d("H5_DATA", "" + toString());
            WebUtil.d("H5_DATA", "" + (pageCommitVisible - start));
        }
    }

    /**
     * Order matters because later puts overwrite equal keys: base fields first, then cache
     * counters, then front-end metrics, then web metrics, so a web metric wins any clash. setLog
     * accepts the record as a JSONObject.
     */
    public ApmRecord mergeMetrics(ApmRecord apmRecord) {
        setLog(apmRecord);
        cssJsStatistics(apmRecord);
        mergeFrontEndJsMetrics(apmRecord);
        mergeWebJsMetrics(apmRecord);
        return apmRecord;
    }

    /**
     * A forced call uploads at once regardless of load state. Otherwise it needs complete > 0 and
     * an appId that SpecialCodeChecker does not flag, and it only arms a delayed upload.
     */
    public void tryApmRecord(boolean force) {
        if (force) {
            zaDataApm(0, true);
        } else {
            //页面加载完成时，延迟200000毫秒（200秒）进行apm上报
            if (complete > 0 && !SpecialCodeChecker.isSpecialCode(appId)) {
                zaDataApm(200000, false);
            }
        }
    }

    /**
     * 发送APM统计数据：force 为 true 时取消尚未执行的延迟上报并立即发送，否则仅在未安排过上报时延迟发送.
     *
     * @param milliseconds 延迟发送的时间
     * @param force        是否立即发送
     */
    private void zaDataApm(long milliseconds, boolean force) {
        // Runs when nothing is scheduled or a timer is still pending: it cancels the timer and
        // runs the task now. If the disposable is already disposed, it falls through and, being
        // non-null, schedules nothing. A repeat after a force with no timer runs the task again,
        // but hadRecord stops a second log.
        if (force && (zaDataApmDisposable == null || !zaDataApmDisposable.isDisposed())) {
            if (zaDataApmDisposable != null) {
                zaDataApmDisposable.dispose();
            }
            Completable.fromRunnable(apmRecordTask).subscribeOn(Schedulers.io()).subscribe();
            return;
        }

        // intervalRange(0, 1, delay, 0) emits a single value after the delay, so the task runs
        // once. Because the disposable is set here, a later non-forced call never re-arms it.
        if (zaDataApmDisposable == null) {
            zaDataApmDisposable = Observable
                    .intervalRange(0, 1, milliseconds, 0, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> apmRecordTask.run());
        }
    }


    /**
     * Counters are looked up by the page url; a missing entry adds no keys. After reading sent,
     * received and completed counts under the memory, disk and net hit names, the registry entry
     * for this url is released.
     */
    private void cssJsStatistics(ApmRecord apmRecord) {
        MessageCounters counters = PluginRegistry.getInstance().getPlugin(url);
        if (counters == null) {
            return;
        }
        apmRecord.put("cssJsMemoryHitNum", counters.getSentCount());
        apmRecord.put("cssJsDiskHitNum", counters.getReceivedCount());
        apmRecord.put("cssJsNetHitNum", counters.getCompletedCount());

        PluginRegistry.getInstance().releasePlugin(url);
    }

    /**
     * Copies every front-end key; opt yields the stored value without throwing.
     */
    private void mergeFrontEndJsMetrics(ApmRecord apmRecord) {
        if (null != jsMetrics) {
            Iterator<String> iterator = jsMetrics.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                apmRecord.put(key, jsMetrics.opt(key));
            }
        }
    }

    /**
     * Same copy for web metrics; as they are merged last, their keys override any equal key
     * written before.
     */
    private void mergeWebJsMetrics(ApmRecord apmRecord) {
        if (null != webMetrics) {
            Iterator<String> iterator = webMetrics.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                apmRecord.put(key, webMetrics.opt(key));
            }
        }
    }

    /**
     * 统计 H5 调用 Native 的耗时，base/trackZA 不统计
     *
     * @param msg 调用消息
     */
    public void jsBridgeTime(BridgeMessage msg) {
        // A zero timestamp means the message carries no start time; trackZA messages are excluded
        // from this metric.
        if (msg.getTimestamp() == 0 || "base/trackZA".equals(msg.getName())) {
            return;
        }
        HybridContext hybridContext = new HybridContext(String.valueOf(appId), frameId, "", "", url);
        long currentTime = System.currentTimeMillis();
        long t = currentTime - msg.getTimestamp();
        // Rejects non-positive elapsed time. Example: a timestamp of 5000 with now at 4990 gives
        // -10, so nothing is sent.
        if (currentTime <= 0 || msg.getTimestamp() <= 0 || t <= 0) {
            return;
        }
        HybridJSBridgeTimeInfo hybridJSBridgeTimeInfo = new HybridJSBridgeTimeInfo
                .Builder()
                .context(hybridContext)
                .type(HybridJSBridgeTimeInfo.JSType.HybridWebCallNativeTime) // H5 端调用Native(BridgeMode)耗时
                .start_timestamp(msg.getTimestamp())
                .end_timestamp(System.currentTimeMillis())
                .module(msg.getModule())
                .action(msg.getAction())
                .build();
        HybridInfo hybridInfo = new HybridInfo
                .Builder()
                .js_time(hybridJSBridgeTimeInfo)
                .build();
        Analytics.monitor(new MonitorInfo.Builder().hybrid(hybridInfo).build()).send();
    }

    /**
     * Accepts null messages and excludes three base names. Unlike jsBridgeTime it does not check
     * that the elapsed time is positive.
     */
    public void sendJsApiCostTime(BridgeMessage msg) {
        if (msg != null
                && msg.getTimestamp() != 0
                && !("base/trackZA".equals(msg.getName())
                || "base/supportAction".equals(msg.getName())
                || "base/supportEvent".equals(msg.getName()))) {
            HybridContext hybridContext = new HybridContext(String.valueOf(appId), frameId, "", "", url);
            HybridJSBridgeTimeInfo hybridJSBridgeTimeInfo =
                    new HybridJSBridgeTimeInfo.Builder()
                            .module(msg.getModule())
                            .action(msg.getAction())
                            .context(hybridContext)
                            .start_timestamp(msg.getTimestamp())
                            .end_timestamp(System.currentTimeMillis())
                            .type(HybridJSBridgeTimeInfo.JSType.HybridWebCallNativeTime) // H5 端调用Native(BridgeMode)耗时
                            .build();
            HybridInfo hybridInfo = new HybridInfo
                    .Builder()
                    .js_time(hybridJSBridgeTimeInfo)
                    .build();
            Analytics.monitor(new MonitorInfo.Builder().hybrid(hybridInfo).build()).send();
        }
    }

    /**
     * Sends one error event tagged with this page's appId, frameId and url.
     */
    public void sendErrorInfo(HybridErrorInfo.ErrorType errType, String errCode, String errDesc) {
        HybridContext hybridContext = new HybridContext(String.valueOf(appId), frameId, "", "", url);
        HybridErrorInfo hybridErrorInfo = new HybridErrorInfo
                .Builder()
                .error_type(errType)
                .error_code(errCode)
                .error_description(errDesc)
                .context(hybridContext)
                .build();
        HybridInfo hybridInfo = new HybridInfo
                .Builder()
                .error(hybridErrorInfo)
                .build();
        Analytics.monitor(new MonitorInfo.Builder().hybrid(hybridInfo).build()).send();
    }

    /**
     * Start is the stored firstShowTime and end is the argument; is_from_cache is always false
     * here.
     */
    public void sendPreloadShowTime(long firstVisibleTime) {
        HybridContext hybridContext = new HybridContext(String.valueOf(appId), frameId, "", "", url);
        HybridPageShowTimeInfo hybridPageShowTimeInfo = new HybridPageShowTimeInfo.Builder()
                .context(hybridContext)
                .start_timestamp(firstShowTime)
                .end_timestamp(firstVisibleTime)
                .is_from_cache(false)
                .fake_url(fakeUrl)
                .build();
        HybridInfo hybridInfo = new HybridInfo
                .Builder()
                .page_show_time(hybridPageShowTimeInfo)
                .build();
        Analytics.monitor(new MonitorInfo.Builder().hybrid(hybridInfo).build()).send();
    }

    /**
     * Records only the first pair. If the page already completed, the event goes out now with
     * second as the end; otherwise zaData sends it later using complete, but only when
     * onScreenDisplaying is earlier than complete.
     */
    public void setOnScreenDisplaying(long first, long second) {
        if (firstShowTime == 0 && onScreenDisplaying == 0) {
            firstShowTime = first;
            onScreenDisplaying = second;
            if (complete != 0) {
                sendPreloadShowTime(onScreenDisplaying);
            }
        }
    }

    public void sendBigResource(String type, String url, long size, long costTime) {
        // The resource url is the parameter, while the context uses this.url, the page's url.
        HybridContext hybridContext = new HybridContext(String.valueOf(appId), frameId, "", "", this.url);
        HybridBigResourceInfo hybridBigResourceInfo = new HybridBigResourceInfo
                .Builder()
                .context(hybridContext)
                .url(url)
                .mime_type(type)
                .resource_size(size)
                .cost_time(costTime)
                .build();
        HybridInfo hybridInfo = new HybridInfo
                .Builder()
                .big_resource(hybridBigResourceInfo)
                .build();
        Analytics.monitor(new MonitorInfo.Builder().hybrid(hybridInfo).build()).send();
    }

    /**
     * A positive appId marks a known hybrid app; setInterceptStatus never intercepts for one.
     */
    public boolean appIdExist() {
        return appId > 0;
    }

    public long getAppear() {
        return appear;
    }

    public long getComplete() {
        return complete;
    }

    /**
     * Only the first nonzero value is kept, and zaData writes appear directly, so whichever runs
     * first wins.
     */
    public void setAppear(long appear) {
        if (this.appear == 0) {
            this.appear = appear;
        }
    }

    public void setCreate(long create) {
        if (this.create == 0) {
            this.create = create;
        }
    }

    /**
     * Overwrites on every call, unlike the first-value-wins setters such as setStart.
     */
    public void setInitEnd(long ts) {
        this.initEnd = ts;
    }

    public void setStart(long start) {
        if (this.start == 0) {
            this.start = start;
        }
    }

    public void setWebViewCreated(long webViewCreated) {
        this.webViewCreated = webViewCreated;
    }

    public void setPageCommitVisible(long pageCommitVisible) {
        if (this.pageCommitVisible == 0) {
            this.pageCommitVisible = pageCommitVisible;
        }
    }

    public void setResponseStart(long responseStart) {
        if (this.responseStart == 0) {
            this.responseStart = responseStart;
        }
    }

    public void setUserClickTime(long userClickTime) {
        if (this.userClickTime == 0) {
            this.userClickTime = userClickTime;
        }
    }

    /**
     * Keeps the latest value; zaData and setLog read whatever was last set.
     */
    public void setFirstMeaningfulPaint(long firstMeaningfulPaint) {
        this.firstMeaningfulPaint = firstMeaningfulPaint;
    }

    public void setFirstResourceReturn(long firstResourceReturn) {
        if (this.firstResourceReturn == 0) {
            this.firstResourceReturn = firstResourceReturn;
        }
    }

    public void setWebPageReady(long webPageReady) {
        this.webPageReady = webPageReady;
    }

    public void setComplete(long complete) {
        // Keeps the first nonzero completion time; ifValueZero is only a zero test.
        if (ifValueZero(this.complete)) {
            this.complete = complete;
        }
    }

    public long getCreateTime() {
        return create;
    }

    public long getInitEnd() {
        return initEnd;
    }

    public long getStart() {
        return start;
    }

    public boolean isOfflinePack() {
        return isOfflinePack;
    }

    public void setOfflinePack(boolean offlinePack) {
        isOfflinePack = offlinePack;
    }

    public int getOfflinePackNum() {
        return offlinePackNum.get();
    }

    public void incrementOfflinePackNum() {
        offlinePackNum.incrementAndGet();
    }

    public int getOfflineRequestNum() {
        return offlineRequestNum;
    }

    public void incrementOfflineRequestNum() {
        // A plain int, so increments are not atomic, unlike offlinePackNum.
        offlineRequestNum++;
    }

    public boolean isLoadFirst() {
        return isFirstLoad;
    }

    public void setLoadFirst(boolean loadFirst) {
        isFirstLoad = loadFirst;
    }

    public int getFirstLoadCount() {
        return firstLoadCount;
    }

    public void addFirstLoadCount() {
        firstLoadCount++;
    }

    public void setCssLoadStart(long cssLoadStart) {
        if (this.cssLoadStart == 0) {
            this.cssLoadStart = cssLoadStart;
        }
    }

    public void setMainFrameLoad(long mainFrameLoad) {
        if (this.mainFrameLoad == 0) {
            this.mainFrameLoad = mainFrameLoad;
        }
    }

    public void setWebViewCreateTime(long webViewCreateTime) {
        if (this.webViewCreateTime == 0) {
            this.webViewCreateTime = webViewCreateTime;
        }
    }

    public void setAbortedTime(long abortedTime) {
        this.abortedTime = abortedTime;
    }

    public void setResponseEnd(long time) {
        if (responseEnd == 0) {
            responseEnd = time;
        }
    }

    public long getResponseEnd() {
        return responseEnd;
    }

    public void setJsMetrics(JSONObject jsMetrics) {
        if (null == this.jsMetrics) {
            this.jsMetrics = jsMetrics;
        }
    }

    public void setWebMetrics(JSONObject webMetrics) {
        if (null == this.webMetrics) {
            this.webMetrics = webMetrics;
        }
    }

    /**
     * Runs on an io thread. An empty value, an unparsable value or a value already set is ignored.
     * Example: "1234.5" stores 1234.5f, while "0" stores 0, so a later call may still set it. A
     * record is logged only when url is non-empty, and its mergeMetrics call also releases the
     * registry counters for url.
     */
    public void setFirstContentfulPaint(final String value) {
        Completable.fromRunnable(() -> {
            if (firstContentfulPaint != 0 || TextUtils.isEmpty(value)) {
                return;
            }
            try {
                firstContentfulPaint = Float.valueOf(value);
            } catch (NumberFormatException e) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            ApmRecord apmRecord = new ApmRecord();
            apmRecord.setName("firstContentful");
            mergeMetrics(apmRecord);
            ApmManager.getInstance().log(apmRecord);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * No null check, so this needs the two-argument constructor.
     */
    public boolean isWebPageReady() {
        return mPageStatus.isWebPageReady();
    }

    public void setWebPageReady(boolean ready) {
        mPageStatus.setWebPageReady(ready);
    }

    private boolean ifValueZero(long value) {
        return value == 0;
    }

    @Override
    public String toString() {
        // Debug text for zaData's log; each value is printed before its label.
        return "^ ^appId: " + appId + "\n"
                + "^ ^" + frameId + " frameId:" + "\n"
                + "^ ^" + create + " create:" + "\n"
                + "^ ^" + start + " start:" + "\n"
                + "^ ^" + pageCommitVisible + " pageCommitVisible:" + "\n"
                + "^ ^" + complete + " complete:" + "\n"
                + "^ ^" + jsNum + " js 数量:" + "\n"
                + "^ ^" + cssNum + " css 数量" + "\n"
                + "^ ^" + imgNum + " img 数量" + "\n"
                + "^ ^" + errorRequestNum + " 请求出错数量" + "\n"
                + "^ ^" + error4xxNum + " 400 数量" + "\n"
                + "^ ^" + error5xxNum + " 500 数量";
    }

    /**
     * Order matters: page status is finalised and exitTime stamped before the forced upload reads
     * them on the io thread.
     */
    public void onDestroy() {
        if (mPageStatus != null) {
            mPageStatus.onDestroy();
        }
        exitTime = System.currentTimeMillis();
        tryApmRecord(true);
    }

    public void setStabilityPluginStatus(int status, String errString) {
        if (mPageStatus != null) {
            mPageStatus.setStabilityPluginStatus(status, errString);
        }
    }

    public void setStabilityError(int errCode) {
        if (mPageStatus != null) {
            mPageStatus.setStabilityError(errCode);
        }
    }

    public void setRequestError() {
        if (mPageStatus != null) {
            mPageStatus.setPageStatus(H5StabilityStatus.PageLoadFail_RequestError);
        }
    }

    /**
     * Overload that hands the exception to the page status, while the no-argument form only sets
     * the RequestError status.
     */
    public void setRequestError(Exception e) {
        if (mPageStatus != null) {
            mPageStatus.setRequestError(e);
        }
    }

    public void postCssJsLoadFailed(String url, int responseCode, String responseMsg) {
        if (mPageStatus != null) {
            mPageStatus.postCssJsLoadFailed(url, responseCode, responseMsg);
        }
    }

    public void setLocalOfflinePackVersion(String localOfflinePackVersion) {
        this.localOfflinePackVersion = localOfflinePackVersion;
    }

    public void setOfflinePackVersion(String offlinePackVersion) {
        this.offlinePackVersion = offlinePackVersion;
    }

    public boolean isHadViewAppeared() {
        return mHadViewAppeared;
    }

    /**
     * The flag is stored before checkPageStatus runs, so the check sees the new value.
     */
    public void setHadViewAppeared(boolean hadViewAppeared) {
        mHadViewAppeared = hadViewAppeared;
        if (mPageStatus != null) {
            mPageStatus.checkPageStatus();
        }
    }

    public void resetPageStatus() {
        if (mPageStatus != null) {
            mPageStatus.resetPageStatus();
        }
    }


    /**
     * No null check, so this needs the two-argument constructor.
     */
    public H5StabilityStatus getPageStatus() {
        return mPageStatus.getH5StabilityStatus();
    }

    public void increaseLoadTimes() {
        loadTimes++;
    }

    public int getLoadTimes() {
        return loadTimes;
    }

    public void setLastUrl(String url) {
        // lastUrl is always updated; isIntercept is recomputed only when the host differs.
        // Example: from null to a non-empty url counts as a change.
        if (isHostChange(lastUrl, url)) {
            lastUrl = url;
            setInterceptStatus(url);
        } else {
            lastUrl = url;
        }
    }

    /**
     * Either side empty while the other is not counts as a change, and both empty does not.
     * Otherwise the hosts are compared with UrlUtils.isSameUrl.
     */
    private boolean isHostChange(String oldUrl, String newUrl) {
        boolean isNewUrlEmpty = TextUtils.isEmpty(newUrl);
        boolean isOldUrlEmpty = TextUtils.isEmpty(oldUrl);
        if (isNewUrlEmpty && isOldUrlEmpty) {
            return false;
        } else if (!isNewUrlEmpty && isOldUrlEmpty) {
            return true;
        } else if (isNewUrlEmpty) {
            return true;
        }
        String oldHost = Uri.parse(oldUrl).getHost();
        String newHost = Uri.parse(newUrl).getHost();
        return !UrlUtils.isSameUrl(newHost, oldHost);
    }

    /**
     * Known apps (appId > 0) are never intercepted; for the rest the external-url check decides.
     */
    public void setInterceptStatus(String url) {
        if (appIdExist()) {
            isIntercept = false;
        } else {
            isIntercept = UrlUtils.isExternalUrl(url);
        }
    }

    public void addErrUrlList(String url, int type) {
        // The array is created even when the url turns out not to be css or js, so after any call
        // setLog reports an empty array instead of null.
        if (errUrlList == null) {
            errUrlList = new JSONArray();
        }
        String extension = UrlUtils.getFileExtension(url);
        if (UrlUtils.isCssFile(extension) || UrlUtils.isJsFile(extension)) {
            // Entries join type and url with an underscore. Example: type 1 and "x/app.js" give
            // "1_x/app.js".
            errUrlList.put(type + "_" + url);
        }
    }

    public void setShouldInterceptRes(boolean shouldInterceptRes) {
        this.shouldInterceptRes = shouldInterceptRes;
    }

    public void setExtData(JSONObject extData) {
        this.extData = extData;
    }

    public JSONObject getExtData() {
        // Created lazily, so callers can add keys to the returned object and setLog reports them
        // under "ext".
        if (extData == null) {
            extData = new JSONObject();
        }
        return extData;
    }

    /**
     * Writes into the given object and returns it. create and hybridStart are written as 0 because
     * times are relative to create. requestStart, firstCssLoad and pageVisible repeat
     * mainFrameLoad, cssLoadStart and pageCommitVisible.
     */
    public JSONObject setLog(JSONObject jsonObject) {
        try {
            jsonObject.put("appId", appId);
            jsonObject.put("url", url);
            jsonObject.put("create", 0);
            jsonObject.put("hybridStart", 0);
            jsonObject.put("initEnd", relativeTs(initEnd));
            jsonObject.put("webViewCreated", relativeTs(webViewCreated));
            jsonObject.put("firstResourceReturn", relativeTs(firstResourceReturn));
            jsonObject.put("start", relativeTs(start));
            jsonObject.put("mainFrameLoad", relativeTs(mainFrameLoad));
            jsonObject.put("requestStart", relativeTs(mainFrameLoad));
            jsonObject.put("responseStart", relativeTs(responseStart));
            jsonObject.put("responseEnd", relativeTs(responseEnd));
            jsonObject.put("cssLoadStart", relativeTs(cssLoadStart));
            jsonObject.put("firstCssLoad", relativeTs(cssLoadStart));
            jsonObject.put("firstCssLoadToPageCommit", relativeTs(pageCommitVisible - cssLoadStart));
            jsonObject.put("pageCommitVisible", relativeTs(pageCommitVisible));
            jsonObject.put("pageVisible", relativeTs(pageCommitVisible));
            jsonObject.put("firstMeaningfulPaint", relativeTs(firstMeaningfulPaint));
            jsonObject.put("webPageReady", relativeTs(webPageReady));
            jsonObject.put("complete", relativeTs(complete));
            jsonObject.put("appear", relativeTs(appear));
            jsonObject.put("exitTime", relativeTs(exitTime));
            jsonObject.put("abortedTime", relativeTs(abortedTime));
            // success needs the status string "PageLoadSuccess". failed means not a success yet
            // complete > 0, and unfinished means complete is 0. Example: complete 3500 with
            // another status gives success false, failed true, unfinished false.
            boolean success = mPageStatus != null && "PageLoadSuccess".equals(mPageStatus.getStatusDescString());
            jsonObject.put("success", success);
            jsonObject.put("failed", !success && complete > 0);
            jsonObject.put("unfinished", (complete == 0));
            jsonObject.put("isOfflinePack", isOfflinePack);
            jsonObject.put("offlinePackNum", offlinePackNum);
            jsonObject.put("offlineRequestNum", offlineRequestNum);
            jsonObject.put("isFirstLoad", isFirstLoad);
            jsonObject.put("firstLoadCount", firstLoadCount);
            // These three are written raw, not through relativeTs.
            jsonObject.put("UserNavigationClick", userClickTime);
            jsonObject.put("firstContentful", firstContentfulPaint);
            jsonObject.put("webViewCreateTime", webViewCreateTime);
            jsonObject.put("isHybridDnsOpen", isHybridDnsOpen);
            jsonObject.put("isHybridOfflineOpen", isHybridOfflineOpen);
            jsonObject.put("offlinePackVersion", offlinePackVersion);
            jsonObject.put("localOfflinePackVersion", localOfflinePackVersion);
            jsonObject.put("viewAppeared", mHadViewAppeared);
            jsonObject.put("chromeVersion", MercuryConfig.chromeVersion);
            jsonObject.put("shouldInterceptRes", shouldInterceptRes);
            jsonObject.put("jsNum", jsNum);
            jsonObject.put("cssNum", cssNum);
            jsonObject.put("imgNum", imgNum);
            jsonObject.put("errUrlList", errUrlList);
            String pageStatus = mPageStatus != null ? mPageStatus.getStatusDescString() : null;
            jsonObject.put("pageStatus", pageStatus);
            // Device memory is attached only when a Context exists and the page did not load
            // successfully.
            if (mContext != null && !TextUtils.equals("PageLoadSuccess", pageStatus)) {
                ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                jsonObject.put("availMem", mi.availMem);
                jsonObject.put("totalMem", mi.totalMem);
            }
            // lastUrl and its host are added only when a previous url was recorded.
            if (!TextUtils.isEmpty(lastUrl)) {
                Uri lastUri = Uri.parse(lastUrl);
                jsonObject.put("lastUrl", lastUrl);
                jsonObject.put("lastHost", lastUri.getHost());
            }
            jsonObject.put("errorRequestNum", errorRequestNum);
            jsonObject.put("ext", extData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Converts an absolute time to milliseconds after create. Without create it returns -1, and a
     * time of 0 or less comes back unchanged, so unset marks stay 0. Example: create 1000 and time
     * 1500 give 500; time 900 gives -100, which becomes -10086; a gap beyond one billion ms
     * returns the raw time.
     */
    private long relativeTs(long time) {
        if (create <= 0) {
            return -1;
        } else if (time <= 0) {
            return time;
        }
        long t = time - create;
        if (t < 0) {
            // 早于 create 的时间记为 -10086，相差过大时保留原始时间
            if (t > -1_000_000_000) {
                t = -10086;
            } else {
                t = time;
            }
        }
        return t;
    }
}
