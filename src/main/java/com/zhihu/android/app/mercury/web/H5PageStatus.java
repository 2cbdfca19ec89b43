/*
 * Tracks the stability outcome of one H5 page load and reports it as a metric. Events from the web
 * view client and the page move a single status away from PageLoadUnknown: render ready, the
 * stability plugin report, and request or response errors. Two timers armed by resetPageStatus
 * mark a render or interactive timeout if those events do not arrive in time. On a reload, or in
 * onDestroy, pages with one of the listed app IDs whose view has appeared post one line to the
 * profiler service, keyed by SC_PREFIX, app ID and status. The methods that change state are
 * synchronized on the instance, and the timer callbacks lock that same instance.
 */
package com.zhihu.android.app.mercury.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.zhihu.android.app.mercury.MercuryConfig;
import com.zhihu.android.app.mercury.webview.profiler.ProfilerApi;
import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.android.api.net.Net;
import com.zhihu.android.appconfig.AppConfig;
import com.zhihu.android.module.ModuleInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

class H5PageStatus {
    /**
     * Config node whose MaxPageRenderTime and MaxPageInteractiveTime fields, in milliseconds,
     * override the two timeouts once, when the class is loaded.
     */
    private static final String KEY = "hybrid_stability_alarm_time";
    private static final String KEY_MAX_PAGE_RENDER_TIME = "MaxPageRenderTime";
    private static final String KEY_MAX_PAGE_INTERACTIVE_TIME = "MaxPageInteractiveTime";
    public static final String PAGE_LOAD_SUCCESS = "PageLoadSuccess";

    /**
     * Metric key prefix built once in the static block, for example
     * "production.Zhihu.Android_8_1_0." followed by the channel and a trailing dot when
     * Build.VERSION.RELEASE is 8.1.0; dots inside each part become underscores so each part stays
     * one key segment.
     */
    private static final String SC_PREFIX;
    // 白屏超时，可由在线配置覆盖，默认 15 秒
    private static int sMaxPageRenderTime = 15 * 1000;
    // 不可交互超时，可由在线配置覆盖，默认 25 秒
    private static int sMaxPageInteractiveTime = 25 * 1000;
    /**
     * Holds the two timeout timers of the current load; resetPageStatus replaces it, onDestroy
     * disposes it, and checkPageStatus arms timers only while it is empty.
     */
    private CompositeDisposable mCompositeDisposable;

    private H5Data mData;
    /**
     * Stays PageLoadUnknown until a failure, timeout or abort is recorded; at post time an Unknown
     * status is reported as PageLoadSuccess.
     */
    private H5StabilityStatus mPageStatus = H5StabilityStatus.PageLoadUnknown;
    private boolean mIsWebPageReady;
    /**
     * -1 means the stability plugin has not reported for this load; only the first report after a
     * reset is kept.
     */
    private int mStabilityPluginStatus = -1;

    public H5PageStatus(H5Data webPageData) {
        mData = webPageData;
    }

    //页面是否可用
    public synchronized boolean isWebPageReady() {
        return mIsWebPageReady;
    }

    public synchronized void setWebPageReady(boolean webPageReady) {
        mIsWebPageReady = webPageReady;
        debug("setWebPageReady {}; launchURL: {}; appID:{};", mIsWebPageReady ? "成功" : "失败", mData.url, mData.appId);
    }

    public void setPageStatus(H5StabilityStatus h5StabilityStatus) {
        setPageStatus(h5StabilityStatus, 0, "");
    }

    /**
     * Writes errCode and errString onto the enum constant itself, so the values live on that
     * constant rather than on this instance, then logs the new status.
     */
    private synchronized void setPageStatus(H5StabilityStatus h5StabilityStatus, int code, String desc) {
        mPageStatus = h5StabilityStatus;
        mPageStatus.setErrCode(code);
        mPageStatus.setErrString(desc);
        recordLogger();
    }

    public void setRequestError(Exception e) {
        String errStr = "";
        if (e != null && e.getLocalizedMessage() != null) {
            // Spaces and dots become underscores so the message fits in one key segment, e.g.
            // "Connection timed out." becomes "Connection_timed_out_"; a null exception or message
            // leaves it empty.
            errStr = e.getLocalizedMessage().replace(' ', '_').replace('.', '_');
        }
        setPageStatus(H5StabilityStatus.PageLoadFail_RequestError, 0, errStr);
    }

    public synchronized void setStabilityPluginStatus(int status, String errString) {
        if (mStabilityPluginStatus == -1) {
            mStabilityPluginStatus = status;
            // A status of 0 counts as a hybrid failure, but only if no other outcome was recorded
            // first; later calls are logged and otherwise ignored.
            if (mStabilityPluginStatus == 0 && mPageStatus == H5StabilityStatus.PageLoadUnknown) {
                setPageStatus(H5StabilityStatus.PageLoadFail_HybridError, 0, errString);
            }
        }

        debug("setStabilityPluginStatus: {}_{}; launchURL: {}; appID:{};", status, errString, mData.url, mData.appId);
    }

    public void setStabilityError(int errCode) {
        setPageStatus(H5StabilityStatus.PageLoadFail_ResponseError, errCode, "");
    }

    public synchronized void onDestroy() {
        // Leaving while still Unknown, with the render or the plugin report missing, counts as an
        // abort; a page that rendered and got its plugin report stays Unknown and posts as
        // success.
        if (mPageStatus == H5StabilityStatus.PageLoadUnknown && (!mIsWebPageReady || mStabilityPluginStatus == -1)) {
            // 页面异常退出
            genPageLoadAbortedStatus();
        }
        // Disposing here stops pending timers from setting a timeout after the page is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }

        if (ifAppView()) {
            checkPostStability();
        }
    }

    private void genPageLoadAbortedStatus() {
        // Picks the earliest missing milestone: no response end time gives BeforeResponse, else no
        // render gives BeforeRender, else no plugin report gives BeforeInteractive.
        setPageStatus(mData.getResponseEnd() == 0 ? H5StabilityStatus.PageLoadAborted_BeforeResponse :
                !mIsWebPageReady ? H5StabilityStatus.PageLoadAborted_BeforeRender :
                        mStabilityPluginStatus == -1 ? H5StabilityStatus.PageLoadAborted_BeforeInteractive : H5StabilityStatus.PageLoadAborted);
    }

    @SuppressLint("CheckResult")
    private void checkPostStability() {
        String descString = getStatusDescString();
        if (mPageStatus == H5StabilityStatus.PageLoadUnknown) {
            debug("页面退出 {}; launchURL: {}; appID:{};", descString, mData.url, mData.appId);
        } else {
            error("页面退出 {}; launchURL: {}; appID:{}; pageInfo:{}", descString, mData.url, mData.appId, mData.setLog(new JSONObject()).toString());
        }
        // Pages whose view never appeared are only logged, not posted.
        if (!mData.isHadViewAppeared()) {
            return;
        }
        JSONArray dataJson = new JSONArray();
        JSONArray logsJson = new JSONArray();
        if (isAbortedStatus()) {
            // An abort posts a timing ("t") entry whose value is milliseconds since the page data
            // was created, e.g. 4200 for a page left 4.2 s after creation; other outcomes post a
            // count ("i") of 1.
            long timeCost = System.currentTimeMillis() - mData.getCreateTime();
            mData.setAbortedTime(timeCost);
            logsJson.put("t").put(SC_PREFIX + mData.appId + "." + descString).put(timeCost).put(1);
        } else {
            logsJson.put("i").put(SC_PREFIX + mData.appId + "." + descString).put(1).put(1);
        }
        dataJson.put(logsJson);

        // For appId 300001 with no recorded failure, the single row is i, SC_PREFIX +
        // "300001.PageLoadSuccess", 1, 1.
        String body = dataJson.toString();
        WebUtil.e("checkStability", body);
        sendToScProfile(body);
    }

    private boolean isAbortedStatus() {
        return mPageStatus == H5StabilityStatus.PageLoadAborted
                || mPageStatus == H5StabilityStatus.PageLoadAborted_BeforeResponse
                || mPageStatus == H5StabilityStatus.PageLoadAborted_BeforeRender
                || mPageStatus == H5StabilityStatus.PageLoadAborted_BeforeInteractive;
    }

    private boolean ifAppView() {
        // Only these four app IDs get timeout timers and posted results.
        return mData.appId == 300003 || mData.appId == 300002 || mData.appId == 300001 || mData.appId == 400001;
    }

    public synchronized void resetPageStatus() {
        // On a reload, the previous load's outcome is posted before the state is cleared, so it is
        // not lost.
        if (mData.getLoadTimes() > 1 && ifAppView()) {
            checkPostStability();
        }
        mPageStatus = H5StabilityStatus.PageLoadUnknown;
        debug("页面开始或者重置 {}; launchURL: {}; appID:{};", mPageStatus.toString(), mData.url, mData.appId);
        mIsWebPageReady = false;
        mStabilityPluginStatus = -1;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // A fresh container is empty, which lets checkPageStatus arm new timers for this load.
        mCompositeDisposable = new CompositeDisposable();
        checkPageStatus();
    }

    protected synchronized void checkPageStatus() {
        if (!ifAppView() || !mData.isHadViewAppeared()) {
            return;
        }
        // Timers are added only when size() returns 0 on the current container.
        if (mCompositeDisposable != null && mCompositeDisposable.size() == 0) {
            // Captured so that a timer whose container was disposed by a later reset no longer
            // changes the new load's status; each intervalRange(0, 1, delay, 0) emits a single
            // tick after its delay on the io scheduler.
            final CompositeDisposable disposables = mCompositeDisposable;
            // 页面开始或重置后 sMaxPageRenderTime 内仍未渲染成功，记为白屏
            mCompositeDisposable.add(Observable.intervalRange(0, 1,
                    sMaxPageRenderTime, 0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> {
                // Locks the same instance as the synchronized methods, so the check and the status
                // change cannot interleave with them.
                synchronized (H5PageStatus.this) {
                    // Only an Unknown status is overwritten, so whichever outcome comes first
                    // wins.
                    if (!disposables.isDisposed() && !mIsWebPageReady && mPageStatus == H5StabilityStatus.PageLoadUnknown) {
                        setPageStatus(H5StabilityStatus.PageLoadFail_RenderTimeout);
                    }
                }
            }));
            // 页面开始或重置后 sMaxPageInteractiveTime 内仍不可交互，记为交互超时
            mCompositeDisposable.add(Observable.intervalRange(0, 1,
                    sMaxPageInteractiveTime, 0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> {
                synchronized (H5PageStatus.this) {
                    // Same rule for the interactive timer, which by default fires 25 s after the
                    // reset and 10 s after the render timer, and acts only if the plugin never
                    // reported.
                    if (!disposables.isDisposed() && mStabilityPluginStatus == -1 && mPageStatus == H5StabilityStatus.PageLoadUnknown) {
                        setPageStatus(H5StabilityStatus.PageLoadFail_InteractiveTimeout);
                    }
                }
            }));
        }
    }

    protected void postCssJsLoadFailed(String url, int responseCode, String responseMsg) {
        // A nonzero response code gives e.g. ResponseError_404; a zero code uses the request
        // message instead, e.g. RequestError_timeout.
        String desc = responseCode != 0 ? "ResponseError_" + responseCode : "RequestError_" + responseMsg;
        desc = desc.replace(' ', '_');
        String resource = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                // Takes the last path segment with dots turned into underscores, e.g.
                // /static/app.min.js gives app_min_js; any exception while parsing leaves resource
                // empty.
                String path = Uri.parse(url).getPath();
                int index = path.lastIndexOf('/');
                resource = path.substring(index + 1);
                resource = resource.replace('.', '_');
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JSONArray array = new JSONArray();
        JSONArray logsArray = new JSONArray();

        // Posts a count of 1 under SC_PREFIX + http-dns.<appId>.download-failed.<desc>.<resource>,
        // without the app ID or view-appeared checks.
        logsArray.put("i").put(SC_PREFIX + "http-dns." + mData.appId + ".download-failed." + desc + "." + resource).put(1).put(1);
        array.put(logsArray);

        sendToScProfile(array.toString());
    }

    @SuppressLint("CheckResult")
    private void sendToScProfile(String body) {
        // Sends the JSON body along with the page URL and user agent; the response is ignored and
        // a failure is only logged.
        Net.createService(ProfilerApi.class)
                .reportProfile(mData.url, MercuryConfig.userAgent,
                        RequestBody.create(MediaType.parse("application/json"), body))
                .subscribe(responseBodyResponse -> {
                }, throwable -> {
                    WebUtil.e("sendToScProfile failed", throwable.toString());
                });
    }

    protected String getStatusDescString() {
        return mPageStatus == H5StabilityStatus.PageLoadUnknown ? PAGE_LOAD_SUCCESS : mPageStatus.toString();
    }

    private void recordLogger() {
        // An Unknown status goes to debug; any other status is logged as an error together with
        // the page info written by mData.setLog.
        if (mPageStatus == H5StabilityStatus.PageLoadUnknown) {
            debug("{}; launchURL: {}; appID:{};", "PageLoadUnknown", mData.url, mData.appId);
        } else {
            error("{}; launchURL: {}; appID:{}; pageInfo:{}", mPageStatus.toString(), mData.url, mData.appId, mData.setLog(new JSONObject()).toString());
        }
    }

    protected synchronized H5StabilityStatus getH5StabilityStatus() {
        return mPageStatus;
    }

    protected void debug(String msg, Object... arguments) {
        WebUtil.LOGGER.debug("HybridStability_" + msg, arguments);
    }

    protected void error(String msg, Object... arguments) {
        WebUtil.LOGGER.error("HybridStability_" + msg, arguments);
    }

    static {
        // Runs once per class load; asInt falls back to the given default when the field cannot be
        // read as a number.
        JsonNode alarmTimeNode = AppConfig.getNode(KEY);
        if (alarmTimeNode != null) {
            if (alarmTimeNode.hasNonNull(KEY_MAX_PAGE_RENDER_TIME)) {
                sMaxPageRenderTime = alarmTimeNode.get(KEY_MAX_PAGE_RENDER_TIME).asInt(15 * 1000);
            }
            if (alarmTimeNode.hasNonNull(KEY_MAX_PAGE_INTERACTIVE_TIME)) {
                sMaxPageInteractiveTime = alarmTimeNode.get(KEY_MAX_PAGE_INTERACTIVE_TIME).asInt(25 * 1000);
            }
        }
        String env = BuildFlags.isNotListedAndLoggedOut() ? "production" : "development";
        String channel = ModuleInfo.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            channel = channel.replace(".", "_");
        }
        String sysVersion = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(sysVersion)) {
            sysVersion = sysVersion.replace(".", "_");
        }
        SC_PREFIX = env + ".Zhihu.Android_" + sysVersion + "." + channel + ".";
    }
}
