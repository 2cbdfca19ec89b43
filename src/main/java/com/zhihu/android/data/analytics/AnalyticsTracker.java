/*
 * Builds analytics log entries from many small info objects and hands them to a log buffer for
 * upload. The constructor records the app identity both in fields and in the static LogState. It
 * picks a direct buffer in debug mode and a database-backed buffer otherwise, and registers a
 * connectivity receiver. Each build method creates its factory on first call and reuses it;
 * buildLogEntry joins base, detail and extra parts, and createNotificationLog shows the full path
 * to the buffer. onEntryAdded starts an upload on the IO scheduler at most about once a minute.
 * shouldSample matches values against two string maps under a read lock.
 */
package com.zhihu.android.data.analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.ArrayMap;

import com.zhihu.android.data.analytics.buffer.DbLogBuffer;
import com.zhihu.android.data.analytics.buffer.DirectLogBuffer;
import com.zhihu.android.data.analytics.buffer.EntryListener;
import com.zhihu.android.data.analytics.buffer.LogBuffer;
import com.zhihu.android.data.analytics.builders.AccountInfoFactory;
import com.zhihu.android.data.analytics.builders.AdInfoFactory;
import com.zhihu.android.data.analytics.builders.AppListInfoFactory;
import com.zhihu.android.data.analytics.builders.AppPerformanceBlockInfoFactory;
import com.zhihu.android.data.analytics.builders.AppPerformanceInfoFactory;
import com.zhihu.android.data.analytics.builders.AppPerformanceSystemInfoFactory;
import com.zhihu.android.data.analytics.builders.AttributeBuilder;
import com.zhihu.android.data.analytics.builders.BaseInfoFactory;
import com.zhihu.android.data.analytics.builders.ButtonInfoBuilder;
import com.zhihu.android.data.analytics.builders.CallStatusBuilder;
import com.zhihu.android.data.analytics.builders.CardInfoBuilder;
import com.zhihu.android.data.analytics.builders.ClientInfoBuilder;
import com.zhihu.android.data.analytics.builders.ContentInfoBuilder;
import com.zhihu.android.data.analytics.builders.DetailInfoBuilder;
import com.zhihu.android.data.analytics.builders.DeviceInfoBuilder;
import com.zhihu.android.data.analytics.builders.ExtraInfoBuilder;
import com.zhihu.android.data.analytics.builders.FeedSourceBuilder;
import com.zhihu.android.data.analytics.builders.IdInfoBuilder;
import com.zhihu.android.data.analytics.builders.ImageInfoBuilder;
import com.zhihu.android.data.analytics.builders.ListInfoBuilder;
import com.zhihu.android.data.analytics.builders.ModuleInfoBuilder;
import com.zhihu.android.data.analytics.builders.MonitorEventFactory;
import com.zhihu.android.data.analytics.builders.MonitorInfoFactory;
import com.zhihu.android.data.analytics.builders.NetworkInfoFactory;
import com.zhihu.android.data.analytics.builders.NotificationInfoFactory;
import com.zhihu.android.data.analytics.builders.PageLoadInfoBuilder;
import com.zhihu.android.data.analytics.builders.PaymentInfoFactory;
import com.zhihu.android.data.analytics.builders.PlayInfoFactory;
import com.zhihu.android.data.analytics.builders.QrCodeInfoBuilder;
import com.zhihu.android.data.analytics.builders.ReadInfoFactory;
import com.zhihu.android.data.analytics.builders.RequestInfoBuilder;
import com.zhihu.android.data.analytics.builders.RewardInfoBuilder;
import com.zhihu.android.data.analytics.builders.SearchInfoFactory;
import com.zhihu.android.data.analytics.builders.ServiceInfoFactory;
import com.zhihu.android.data.analytics.builders.ShareInfoBuilder;
import com.zhihu.android.data.analytics.builders.StatusInfoFactory;
import com.zhihu.android.data.analytics.builders.TimeInfoFactory;
import com.zhihu.android.data.analytics.builders.UrlInfoBuilder;
import com.zhihu.android.data.analytics.builders.ViewInfoFactory;
import com.zhihu.android.data.analytics.builders.ViewLocationFactory;
import com.zhihu.android.data.analytics.builders.ZaLogEntryBuilder;
import com.zhihu.android.data.analytics.device.BatteryUtils;
import com.zhihu.android.data.analytics.device.CpuUsageMonitor;
import com.zhihu.android.data.analytics.device.DuplicateFilter;
import com.zhihu.android.data.analytics.device.JsonLogger;
import com.zhihu.android.data.analytics.device.MemoryUsage;
import com.zhihu.android.data.analytics.device.UserIdentityUtils;
import com.zhihu.android.data.analytics.device.ZaContext;
import com.zhihu.android.za.model.LogState;
import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.AccountInfo;
import com.zhihu.za.proto.AccountType;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.AdInfo;
import com.zhihu.za.proto.AdSource;
import com.zhihu.za.proto.AppListInfo;
import com.zhihu.za.proto.AppPerformanceActionInfo;
import com.zhihu.za.proto.AppPerformanceBlockInfo;
import com.zhihu.za.proto.AppPerformanceInfo;
import com.zhihu.za.proto.AppPerformancePageLoadInfo;
import com.zhihu.za.proto.AppPerformanceSystemInfo;
import com.zhihu.za.proto.Attribute;
import com.zhihu.za.proto.BaseInfo;
import com.zhihu.za.proto.ButtonInfo;
import com.zhihu.za.proto.CallStatus;
import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ClientInfo;
import com.zhihu.za.proto.ContentInfo;
import com.zhihu.za.proto.ContentStatus;
import com.zhihu.za.proto.ContentSubType;
import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.CouponInfo;
import com.zhihu.za.proto.CurrencyType;
import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.DeviceInfo;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ElementName;
import com.zhihu.za.proto.ExperimentInfo;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.HttpMethod;
import com.zhihu.za.proto.IDInfo;
import com.zhihu.za.proto.ImageInfo;
import com.zhihu.za.proto.LaunchInfo;
import com.zhihu.za.proto.ListInfo;
import com.zhihu.za.proto.ModuleInfo;
import com.zhihu.za.proto.MonitorEventInfo;
import com.zhihu.za.proto.MonitorInfo;
import com.zhihu.za.proto.NetworkInfo;
import com.zhihu.za.proto.NotificationInfo;
import com.zhihu.za.proto.PayType;
import com.zhihu.za.proto.PaymentInfo;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.PlayInfo;
import com.zhihu.za.proto.PlayMode;
import com.zhihu.za.proto.Product;
import com.zhihu.za.proto.QRCodeInfo;
import com.zhihu.za.proto.ReadInfo;
import com.zhihu.za.proto.RequestInfo;
import com.zhihu.za.proto.RequestSourceType;
import com.zhihu.za.proto.RewardInfo;
import com.zhihu.za.proto.ScreenDirection;
import com.zhihu.za.proto.SearchInfo;
import com.zhihu.za.proto.SearchSource;
import com.zhihu.za.proto.ServiceInfo;
import com.zhihu.za.proto.ShareInfo;
import com.zhihu.za.proto.StatusInfo;
import com.zhihu.za.proto.StatusResult;
import com.zhihu.za.proto.TimeInfo;
import com.zhihu.za.proto.UploadSource;
import com.zhihu.za.proto.UrlInfo;
import com.zhihu.za.proto.User;
import com.zhihu.za.proto.VideoQulity;
import com.zhihu.za.proto.ViewInfo;
import com.zhihu.za.proto.ViewLocation;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import com.zhihu.za.proto.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 底层实现类
 */
class AnalyticsTracker implements EntryListener, ZaContext {

    /**
     * Static, so it is shared by every instance. It starts true so the first buildNetworkInfo call
     * reads the network state. buildNetworkInfo clears it after each rebuild, and setting it back
     * to true makes the next call rebuild.
     */
    static boolean networkStale = true;

    /**
     * Cached by buildClientInfo and null until that method first runs.
     */
    protected ClientInfo clientInfo;
    /**
     * These factory and builder fields start null and are not set in the constructor. Each is
     * created by its own build method on first call and then reused for every later call.
     */
    protected TimeInfoFactory timeInfoBuilder;
    protected ZaLogEntryBuilder zaLogEntryBuilder;
    protected DetailInfoBuilder detailInfoBuilder;
    protected ExtraInfoBuilder extraInfoBuilder;
    protected BaseInfoFactory baseInfoBuilder;
    protected IdInfoBuilder idInfoBuilder;
    protected NetworkInfoFactory networkInfoBuilder;
    protected AppPerformanceInfoFactory performanceInfoBuilder;
    protected AppPerformanceSystemInfoFactory systemInfoBuilder;
    protected AppPerformanceBlockInfoFactory blockInfoBuilder;
    protected PageLoadInfoBuilder pageLoadInfoBuilder;
    protected DeviceInfoBuilder deviceInfoBuilder;
    protected ListInfoBuilder listInfoBuilder;
    protected AdInfoFactory adInfoBuilder;
    protected ImageInfoBuilder imageInfoBuilder;
    protected AttributeBuilder attributeBuilder;
    protected MonitorEventFactory monitorEventBuilder;
    protected QrCodeInfoBuilder qrCodeInfoBuilder;
    protected MonitorInfoFactory monitorInfoBuilder;
    protected CallStatusBuilder callStatusBuilder;
    protected ServiceInfoFactory serviceInfoBuilder;
    protected RequestInfoBuilder requestInfoBuilder;
    protected AppListInfoFactory appListInfoBuilder;
    protected StatusInfoFactory statusInfoBuilder;
    protected PlayInfoFactory playInfoBuilder;
    protected CardInfoBuilder cardInfoBuilder;
    protected ModuleInfoBuilder moduleInfoBuilder;
    protected ContentInfoBuilder contentInfoBuilder;
    protected ReadInfoFactory readInfoBuilder;
    protected AccountInfoFactory accountInfoBuilder;
    protected UrlInfoBuilder urlInfoBuilder;
    protected PaymentInfoFactory paymentInfoBuilder;
    protected FeedSourceBuilder feedSourceBuilder;
    protected ButtonInfoBuilder buttonInfoBuilder;
    protected SearchInfoFactory searchInfoBuilder;
    protected ShareInfoBuilder shareInfoBuilder;
    protected RewardInfoBuilder rewardInfoBuilder;
    protected NotificationInfoFactory notificationInfoBuilder;

    /**
     * View locations are built per call elsewhere; this field is never assigned in this class.
     */
    protected ViewLocationFactory viewLocationBuilder;

    protected Context context;
    protected String appName;
    protected String accountId;
    protected String udid;
    protected String peopleId;
    /**
     * Together with udid, peopleId and userId, read by buildIdInfo at the moment each entry is
     * built.
     */
    protected User.Type userType;
    /**
     * -1 marks "no user". setUser stores -1 for an empty id or one that cannot be parsed.
     */
    protected long userId = -1;
    protected Platform.Type platform;
    protected Product.Type product;
    protected DuplicateFilter duplicateFilter = new DuplicateFilter();
    /**
     * Both version flags are copied into LogState by the constructor and passed to buildDeviceInfo
     * for every extra info.
     */
    protected boolean futureVersion = false;
    protected boolean internalVersion = false;
    /**
     * Time of the last system sample taken by buildSystemInfo. Its start value of 0 lets the first
     * call sample at once.
     */
    protected long lastRefreshTime;
    private final String channel;
    /**
     * Given to TimeInfoFactory when buildTimeInfo first runs, and also copied to
     * LogState.launchTimestamp.
     */
    private final long startupTime;
    /**
     * Read only when buildClientInfo builds the cached ClientInfo, so a value set after that first
     * call never reaches any entry.
     */
    private volatile String installSource;
    protected AdSource adSource;
    /**
     * Last result of buildNetworkInfo. It is reused until networkStale is set again, or rebuilt if
     * it is still null.
     */
    private NetworkInfo networkInfo;
    /**
     * Looked up first by shouldSample. fallbackValues is consulted only for keys this map does not
     * hold, and both maps are read under cacheLock's read lock.
     */
    protected ArrayMap<String, String> cachedValues = new ArrayMap<>();
    protected ArrayMap<String, String> fallbackValues = new ArrayMap<>();
    private ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Passed to buildDetailInfo on every call, next to LogState's current and previous view info.
     * createNotificationLog uses a local variable of the same name that does not touch this field.
     */
    public ViewInfo viewInfo;
    /**
     * Cleared by buildBaseInfo only when the caller passes a non-null launch and keepLaunchInfo is
     * false.
     */
    public LaunchInfo launchInfo;
    /**
     * Pending notification data. buildNotificationInfo sets it, and the next buildExtraInfo
     * attaches it and resets it to null, so it lands in exactly one entry.
     */
    public NotificationInfo notificationInfo;
    public ExperimentInfo experimentInfo;
    public AbInfo abInfo;
    /**
     * Starts at construction time and moves to the time of each upload trigger. onEntryAdded
     * measures its one-minute gap from this value.
     */
    protected long startTime;
    /**
     * Chosen once in the constructor and used by createNotificationLog to enqueue entries.
     */
    protected LogBuffer logSender;
    private AnalyticsReceiver connectivityReceiver;
    /**
     * Holds the most recent upload subscription, so onEntryAdded can dispose it before starting
     * another.
     */
    private Disposable refreshSubscription;

    /**
     * Assigns the fields first, so this tracker is fully set up before it is passed to the buffer.
     * It then mirrors the identity into LogState and registers the connectivity receiver.
     */
    protected AnalyticsTracker(Context context, String appName, Platform.Type platform, Product.Type product,
                               boolean futureVersion, boolean internalVersion, String channel,
                               long startupTime, AdSource adSource) {

        this.context = context;
        this.appName = appName;
        this.platform = platform;
        this.product = product;
        this.futureVersion = futureVersion;
        this.internalVersion = internalVersion;
        this.channel = channel;
        this.startupTime = startupTime;
        this.adSource = adSource;
        startTime = System.currentTimeMillis();
        // ZaLogUploader.debugMode is read only here. Changing it later does not swap the buffer of
        // an existing tracker.
        logSender = ZaLogUploader.debugMode ? new DirectLogBuffer(this) : new DbLogBuffer(this);
        // LogState fields are static, so a second tracker built later overwrites these values for
        // every reader of LogState.
        LogState.platform = platform;
        LogState.product = product;
        LogState.adSource = adSource;
        LogState.channel = channel;
        LogState.launchTimestamp = startupTime;
        LogState.appName = appName;
        LogState.internalVersion = internalVersion;
        LogState.futureVersion = futureVersion;
        // Registration calls context.registerReceiver, so the constructor needs a non-null
        // context, even though buildNetworkInfo tolerates a null one.
        if (connectivityReceiver == null) {
            connectivityReceiver = new AnalyticsReceiver();
            IntentFilter connectFilter = new IntentFilter();
            connectFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectivityReceiver, connectFilter);
        }
    }

    @Override
    public String getCurrentPageId() {
        // Delegates to LogState, the same page id that buildDetailInfo passes along.
        return LogState.getCurrentPageId();
    }

    @Override
    public void setUdid(String udid) {
        // Takes effect from the next buildIdInfo call, meaning the next entry built.
        this.udid = udid;
    }

    /**
     * A null or empty id, or one that fails Long.parseLong, is stored as -1. For example, "12345"
     * becomes 12345, while "abc" logs the stack trace and becomes -1. The resulting id, type and
     * people id are also copied into LogState.
     */
    @Override
    public void setUser(String userId, String peopleId, User.Type type) {
        this.userType = type;
        this.peopleId = peopleId;
        if (TextUtils.isEmpty(userId)) {
            this.userId = -1;
        } else {
            try {
                this.userId = Long.parseLong(userId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.userId = -1;
            }
        }
        LogState.userId = this.userId;
        LogState.userType = type;
        LogState.peopleId = peopleId;
    }

    @Override
    public void setAbInfo(AbInfo abInfo) {
        // Passed into every BaseInfo built after this call, and a null clears it from later
        // entries.
        this.abInfo = abInfo;
    }

    @Override
    public Platform.Type getPlatform() {
        return this.platform;
    }

    @Override
    public Product.Type getProduct() {
        return this.product;
    }

    /**
     * The order of steps matters here. The notification info must be stored before buildExtraInfo
     * runs, because buildExtraInfo reads it and then resets it. The view info stays local and is
     * passed straight to buildDetailInfo, with a null hybrid referrer and isHybrid false.
     */
    public JsonLogger createNotificationLog(String content, String imageUrl, String title, String badge,
                                            long receiveTime, String category, int level, String payload) {
        ViewInfo viewInfo =
            buildViewInfo(
                Action.Type.ViewNotification, Element.Type.NotificationBar, null, null,
                ScreenUrlBuilder.buildScreenUrl("SystemNotification")
            );
        // Stores the result in the notificationInfo field rather than returning it; buildExtraInfo
        // picks it up in the next statement.
        buildNotificationInfo(content, imageUrl, title, badge, receiveTime, category, level, payload);

        // Java evaluates the arguments left to right, so base info is built first, then detail,
        // then extra. The launch passed in is null, so buildBaseInfo does not clear launchInfo.
        // The entry that enqueue returns is wrapped in the JsonLogger.
        ZaLogEntry entry =
            logSender.enqueue(
                buildLogEntry(buildBaseInfo((LaunchInfo) null), buildDetailInfo(viewInfo, null, false),
                    buildExtraInfo())
            );
        return new JsonLogger(entry);
    }

    /**
     * Replaces any notification not yet consumed by buildExtraInfo.
     */
    protected void buildNotificationInfo(String content, String imageUrl, String title, String badge,
                                         long receiveTime, String category, int level, String payload) {
        if (notificationInfoBuilder == null) {
            notificationInfoBuilder = new NotificationInfoFactory();
        }
        notificationInfo =
            notificationInfoBuilder.buildNotificationInfo(content, imageUrl, title, badge, receiveTime, category, level,
                payload);

    }

    protected AppPerformanceInfo buildPerformanceInfo(int cpuUsage, int memoryUsage, long startTime, long endTime) {
        if (performanceInfoBuilder == null) {
            performanceInfoBuilder = new AppPerformanceInfoFactory();
        }
        return performanceInfoBuilder.buildAppPerformanceInfo(cpuUsage, memoryUsage, startTime, endTime);
    }

    /**
     * Reads the current user fields, so values from setUdid or setUser apply only to entries built
     * afterwards.
     */
    protected IDInfo buildIdInfo() {
        if (idInfoBuilder == null) {
            idInfoBuilder = new IdInfoBuilder();
        }
        return idInfoBuilder.buildIdInfo(udid, accountId, userId, peopleId, userType);
    }

    /**
     * The factory captures startupTime when first created; each call then asks it for a fresh
     * TimeInfo.
     */
    protected TimeInfo buildTimeInfo() {
        if (timeInfoBuilder == null) {
            timeInfoBuilder = new TimeInfoFactory(startupTime);
        }
        return timeInfoBuilder.buildTimeInfo();
    }

    /**
     * Returns null when there is no context, and otherwise returns the cached info. For example,
     * the first call finds networkInfo null and networkStale true, so it rebuilds and clears the
     * flag. Later calls return the same object until networkStale is set true again.
     */
    protected NetworkInfo buildNetworkInfo() {
        if (context == null) {
            return null;
        }
        if (networkInfoBuilder == null) {
            networkInfoBuilder = new NetworkInfoFactory();
        }
        if (networkInfo == null || networkStale) {
            // The flag is cleared before the rebuild. If the factory throws, networkInfo keeps its
            // old value, and if that value is null the next call still retries because of the null
            // check.
            networkStale = false;
            networkInfo = networkInfoBuilder.buildNetworkInfo(context);
        }

        return networkInfo;

    }

    /**
     * Combines the given view info with LogState's current and previous view info, this tracker's
     * viewInfo field, the hybrid referrer and flag, and LogState's current page id.
     */
    protected DetailInfo buildDetailInfo(ViewInfo viewInfo, ViewInfo hybridReferrer, boolean isHybrid) {
        if (detailInfoBuilder == null) {
            detailInfoBuilder = new DetailInfoBuilder();
        }
        return detailInfoBuilder.buildDetailInfo(
            viewInfo, LogState.getCurrentViewInfo(), LogState.getPreviousViewInfo(), this.viewInfo, hybridReferrer, isHybrid,
            LogState.getCurrentPageId());
    }

    /**
     * Keeps launchInfo untouched, because keepLaunchInfo is true.
     */
    protected BaseInfo buildBaseInfo(LaunchInfo launch) {
        return buildBaseInfo(launch, true);
    }

    /**
     * First looks up the current user identity and, if there is one, forwards it to
     * Analytics.setUser before buildIdInfo reads the user fields. The factory then receives id,
     * client, network and time info, built in that argument order, along with the current
     * experimentInfo and abInfo.
     */
    protected BaseInfo buildBaseInfo(LaunchInfo launch, boolean keepLaunchInfo) {
        if (baseInfoBuilder == null) {
            baseInfoBuilder = new BaseInfoFactory();
        }
        UserIdentityUtils.UserIdentity userIdentity = UserIdentityUtils.getCurrentUserIdentity();
        if (userIdentity != null) {
            Analytics.setUser(userIdentity.uid, userIdentity.peopleId, userIdentity.type);
        }
        BaseInfo baseInfo = baseInfoBuilder.buildBaseInfo(buildIdInfo(), buildClientInfo(), launch, buildNetworkInfo(),
            buildTimeInfo(), experimentInfo, abInfo);

        // The launch passed in is still used in this BaseInfo; only the launchInfo field is reset,
        // and only when the caller asks not to keep it.
        if (!keepLaunchInfo && launch != null) {
            launchInfo = null;
        }

        return baseInfo;
    }

    /**
     * Same as the six-argument form, with offline set to false.
     */
    protected ViewInfo buildViewInfo(Action.Type action, Element.Type element,
                                     ElementName.Type elementName, List<ViewLocation> location, String screenName) {
        return buildViewInfo(action, element, elementName, location, screenName, false);
    }

    /**
     * Creates a new ViewInfoFactory on every call instead of caching one, and passes null and 0
     * for its last two parameters.
     */
    protected ViewInfo buildViewInfo(Action.Type action, Element.Type element,
                                     ElementName.Type elementName, List<ViewLocation> location, String screenName,
                                     boolean offline) {
        return new ViewInfoFactory().buildViewInfo(
            action, element, elementName, location, screenName, offline, null, 0);
    }

    /**
     * Only the list type, ranking, depth and id reach the builder; the second and fifth parameters
     * are always null here.
     */
    protected ListInfo buildListInfo(ListInfo.Type listType, int ranking, int depth, String id) {
        if (listInfoBuilder == null) {
            listInfoBuilder = new ListInfoBuilder();
        }
        return listInfoBuilder.buildListInfo(
            listType, null, ranking, depth, null, id);
    }

    /**
     * Decodes the ad info from the given base64 string rather than building it from fields.
     */
    protected AdInfo buildAdInfo(String base64) {
        if (adInfoBuilder == null) {
            adInfoBuilder = new AdInfoFactory();
        }
        return adInfoBuilder.decodeAdInfo(base64);
    }

    protected ImageInfo buildImageInfo(UploadSource.Type source) {
        if (imageInfoBuilder == null) {
            imageInfoBuilder = new ImageInfoBuilder();
        }
        return imageInfoBuilder.buildImageInfo(source);
    }

    protected Attribute buildAttribute(String key, String value) {
        if (attributeBuilder == null) {
            attributeBuilder = new AttributeBuilder();
        }
        return attributeBuilder.buildAttribute(key, value);
    }

    protected MonitorEventInfo buildMonitorEvent(MonitorEventInfo.EventType eventType, String content,
                                                 List<Attribute> attributeList) {
        if (monitorEventBuilder == null) {
            monitorEventBuilder = new MonitorEventFactory();
        }
        return monitorEventBuilder.buildMonitorEvent(eventType, content, attributeList);
    }

    protected QRCodeInfo buildQrCodeInfo(boolean isLoginSuccess, boolean isFirstLogin) {
        if (qrCodeInfoBuilder == null) {
            qrCodeInfoBuilder = new QrCodeInfoBuilder();
        }
        return qrCodeInfoBuilder.buildQrCodeInfo(isLoginSuccess, isFirstLogin);
    }

    protected MonitorInfo buildMonitorInfo(MonitorInfo.Type type, RequestInfo requestInfo,
                                           MonitorEventInfo eventInfo, AppPerformanceInfo performanceInfo,
                                           AppPerformanceSystemInfo systemInfo, AppPerformanceBlockInfo blockInfo,
                                           AppPerformancePageLoadInfo pageLoadInfo) {
        if (monitorInfoBuilder == null) {
            monitorInfoBuilder = new MonitorInfoFactory();
        }
        return monitorInfoBuilder.buildMonitorInfo(type, requestInfo, eventInfo, performanceInfo, systemInfo,
            blockInfo, pageLoadInfo);
    }

    protected CallStatus buildCallStatus(int errorCode, int subCode, String errorDescription, String httpMsg) {
        if (callStatusBuilder == null) {
            callStatusBuilder = new CallStatusBuilder();
        }
        return callStatusBuilder.buildCallStatus(errorCode, subCode, errorDescription, httpMsg);
    }

    protected RequestInfo buildRequestInfo(List<ServiceInfo> services) {
        if (requestInfoBuilder == null) {
            requestInfoBuilder = new RequestInfoBuilder();
        }
        return requestInfoBuilder.buildRequestInfo(services);
    }

    protected ServiceInfo buildServiceInfo(String url, HttpMethod.Type method, ServiceInfo.Type serviceType,
                                           long statusCode, CallStatus callStatus, int avgResponseTime,
                                           int requestCount, int failCount, int requestSize,
                                           RequestSourceType.Type requestSourceType) {
        if (serviceInfoBuilder == null) {
            serviceInfoBuilder = new ServiceInfoFactory();
        }
        return serviceInfoBuilder.buildServiceInfo(url, method, serviceType, statusCode, callStatus, avgResponseTime,
            requestCount, failCount, requestSize, requestSourceType);
    }

    protected AppListInfo buildAppListInfo(List<String> appList) {
        if (appListInfoBuilder == null) {
            appListInfoBuilder = new AppListInfoFactory();
        }
        return appListInfoBuilder.buildAppListInfo(appList);
    }

    /**
     * Ties the status to the view that LogState reports as current at the time of the call.
     */
    protected StatusInfo buildStatusInfo(StatusResult.Type result, StatusInfo.StatusType type, List<String> errorList) {
        if (statusInfoBuilder == null) {
            statusInfoBuilder = new StatusInfoFactory();
        }
        return statusInfoBuilder.buildStatusInfo(LogState.getCurrentViewInfo(), result, type, errorList);
    }

    /**
     * The builder keeps the context it was created with, and the context plus both version flags
     * are also passed on each call.
     */
    protected DeviceInfo buildDeviceInfo() {
        if (deviceInfoBuilder == null) {
            deviceInfoBuilder = new DeviceInfoBuilder(context);
        }
        return deviceInfoBuilder.buildDeviceInfo(context, futureVersion, internalVersion);
    }

    protected PlayInfo buildPlayInfo(
        long watchTime, long duration, ScreenDirection.Type screenDirection, long loadTime,
        String owner, long atPlayTime, String shareTitle, long displayTime, VideoQulity.Type screenResolution,
        PlayMode.Type playMode, long bufferBegin, long bufferTime, UploadSource.Type playFrom) {
        if (playInfoBuilder == null) {
            playInfoBuilder = new PlayInfoFactory();
        }
        return playInfoBuilder.buildPlayInfo(watchTime, duration, screenDirection, loadTime,
            owner, atPlayTime, shareTitle, displayTime, screenResolution,
            playMode, bufferBegin, bufferTime, playFrom);
    }

    protected CardInfo buildCardInfo(
        CardInfo.Type type, List<ContentInfo> columns, CardInfo.FeedSource feedSourceInfo, String title, boolean hasTop,
        boolean hasBottom, boolean hasInnerLine, boolean canRefresh) {
        if (cardInfoBuilder == null) {
            cardInfoBuilder = new CardInfoBuilder();
        }

        return cardInfoBuilder.buildCardInfo(
            type, columns, feedSourceInfo, title, hasTop, hasBottom, hasInnerLine, canRefresh);
    }

    /**
     * Returns null without creating the builder when there is no card, no list and no title. For
     * example, (null, null, "") gives null, while (null, null, "More") builds a module with just
     * the title.
     */
    protected ModuleInfo buildModuleInfo(CardInfo cardInfo, ListInfo listInfo, String moreTitle) {
        if (cardInfo == null && listInfo == null && TextUtils.isEmpty(moreTitle)) {
            return null;
        }

        if (moduleInfoBuilder == null) {
            moduleInfoBuilder = new ModuleInfoBuilder();
        }
        return moduleInfoBuilder.buildModuleInfo(cardInfo, listInfo, moreTitle);
    }

    protected ContentInfo buildContentInfo(
        ContentType.Type type, String id, String title, String summary, String url,
        String author, long createTime, long updateTime, int voteCount,
        int imgCount, boolean isAnonymous, String reason,
        AdInfo adInfo, int subType, String tag,
        ContentStatus.Type status, ContentSubType.Type videoType,
        String vipExtra, int vipAdSource, int vipAdSign, boolean isFollowing, int commentCount, int favorsCount,
        User.Type memberInfo) {
        if (contentInfoBuilder == null) {
            contentInfoBuilder = new ContentInfoBuilder();
        }

        return contentInfoBuilder.buildContentInfo(
            type, id, title, summary, url, author, createTime, updateTime, voteCount,
            imgCount, isAnonymous, reason, adInfo, subType, tag, status,
            videoType, vipExtra, vipAdSource, vipAdSign, isFollowing,
            commentCount, favorsCount, memberInfo);

    }

    protected ReadInfo buildReadInfo(ReadInfo.Type readType, int percent, int atPage, long readTimeLength,
                                     int totalPage, String articleId, String articleTitle, String authorId,
                                     String authorName, int voteCount, int feedType, boolean isHelpful) {
        if (readInfoBuilder == null) {
            readInfoBuilder = new ReadInfoFactory();
        }

        return readInfoBuilder.buildReadInfo(
            readType, percent, atPage, readTimeLength, totalPage, articleId,
            articleTitle, authorId, authorName, voteCount, feedType, isHelpful);

    }

    protected UrlInfo buildUrlInfo(String shortUrl, String longUrl) {
        if (urlInfoBuilder == null) {
            urlInfoBuilder = new UrlInfoBuilder();
        }
        return urlInfoBuilder.buildUrlInfo(shortUrl, longUrl);
    }

    protected AccountInfo buildAccountInfo(AccountType.Type accountType, String account, String result) {
        if (accountInfoBuilder == null) {
            accountInfoBuilder = new AccountInfoFactory();
        }
        return accountInfoBuilder.buildAccountInfo(accountType, account, result);
    }

    protected PaymentInfo buildPaymentInfo(String content, double price, PaymentInfo.Type type,
                                           List<CouponInfo> couponInfo, PayType.Type payType,
                                           CurrencyType.Type currencyType) {
        if (paymentInfoBuilder == null) {
            paymentInfoBuilder = new PaymentInfoFactory();
        }
        return paymentInfoBuilder.buildPaymentInfo(content, price, type, couponInfo, payType, currencyType);
    }

    protected CardInfo.FeedSource buildFeedSource(CardInfo.FeedSource.ActionType type, List<String> idList,
                                                  ContentType.Type typeEnum, List<String> feedIdList,
                                                  List<String> traceIdList) {
        if (feedSourceBuilder == null) {
            feedSourceBuilder = new FeedSourceBuilder();
        }

        return feedSourceBuilder.buildFeedSource(type, idList, typeEnum, feedIdList, traceIdList);
    }

    protected ButtonInfo buildButtonInfo(String buttonName) {
        if (buttonInfoBuilder == null) {
            buttonInfoBuilder = new ButtonInfoBuilder();
        }
        return buttonInfoBuilder.buildButtonInfo(buttonName);
    }

    /**
     * Takes a system sample of CPU usage, memory bytes and battery level only if more than a
     * minute has passed, and returns null otherwise. For example, if it samples at T, calls at
     * T+30s and at T+60s exactly return null, and a call at T+61s samples again and moves
     * lastRefreshTime.
     */
    protected AppPerformanceSystemInfo buildSystemInfo() {
        if (systemInfoBuilder == null) {
            systemInfoBuilder = new AppPerformanceSystemInfoFactory();
        }

        // 至多每分钟采集一次
        if (System.currentTimeMillis() > lastRefreshTime + DateUtils.MINUTE_IN_MILLIS) {
            lastRefreshTime = System.currentTimeMillis();
            return systemInfoBuilder.buildAppPerformanceSystemInfo(CpuUsageMonitor.getInstance().getUsage(),
                MemoryUsage.getMemoryUsageBytes(context), BatteryUtils.getBatteryLevel(context));
        }
        return null;
    }

    /**
     * The block info includes buildSystemInfo's result, which is null within a minute of the last
     * sample. A block built after that minute also resets the sampling clock for other callers.
     */
    protected AppPerformanceBlockInfo buildBlockInfo(String threadName, int maxReadBytes) {
        if (blockInfoBuilder == null) {
            blockInfoBuilder = new AppPerformanceBlockInfoFactory();
        }
        return blockInfoBuilder.buildAppPerformanceBlockInfo(
            threadName, maxReadBytes, buildSystemInfo());
    }

    protected AppPerformancePageLoadInfo buildPageLoadInfo(List<AppPerformanceActionInfo> actionList) {
        if (pageLoadInfoBuilder == null) {
            pageLoadInfoBuilder = new PageLoadInfoBuilder();
        }
        return pageLoadInfoBuilder.buildPageLoadInfo(actionList);
    }

    /**
     * The fifth builder parameter is always null here; the remaining search fields are passed
     * through in order.
     */
    protected SearchInfo buildSearchInfo(List<ContentType.Type> typeList, String searchId, String query, int count,
                                         String resultType, String searchKeyword, String pinyin,
                                         SearchSource.Type source) {
        if (searchInfoBuilder == null) {
            searchInfoBuilder = new SearchInfoFactory();
        }
        return searchInfoBuilder.buildSearchInfo(typeList, searchId, query, count, null, resultType, searchKeyword, pinyin, source);
    }

    protected ShareInfo buildShareInfo(ShareInfo.Type type, String channelName) {
        if (shareInfoBuilder == null) {
            shareInfoBuilder = new ShareInfoBuilder();
        }
        return shareInfoBuilder.buildShareInfo(type, channelName);
    }

    protected RewardInfo buildRewardInfo(int amount) {
        if (rewardInfoBuilder == null) {
            rewardInfoBuilder = new RewardInfoBuilder();
        }
        return rewardInfoBuilder.buildRewardInfo(amount);
    }

    /**
     * Built once on first use. The context, names, channel, installSource and adSource are captured at
     * that moment, and later changes to these fields do not reach the cached ClientInfo.
     */
    protected ClientInfo buildClientInfo() {
        // Built once from the fields as they are at that moment. Later changes to installSource,
        // adSource or the names are not reflected in entries.
        if (clientInfo == null) {
            clientInfo = new ClientInfoBuilder(context, platform, product, appName, channel, installSource,
                adSource)
                .buildClientInfo();
        }
        return clientInfo;
    }

    /**
     * Only device info and any pending notification are filled in, and every other slot is null.
     * Resetting notificationInfo afterwards means a notification is attached to one entry and no
     * more.
     */
    protected ExtraInfo buildExtraInfo() {
        if (extraInfoBuilder == null) {
            extraInfoBuilder = new ExtraInfoBuilder();
        }

        ExtraInfo extraInfo = extraInfoBuilder.buildExtraInfo(null, buildDeviceInfo(), null, null, null, null, null,
            null, notificationInfo, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null);
        notificationInfo = null;
        return extraInfo;
    }

    /**
     * The fourth part of the entry is always null here.
     */
    protected ZaLogEntry buildLogEntry(BaseInfo baseInfo, DetailInfo detailInfo,
                                       ExtraInfo extraInfo) {
        if (zaLogEntryBuilder == null) {
            zaLogEntryBuilder = new ZaLogEntryBuilder();
        }

        return zaLogEntryBuilder.buildZaLogEntry(baseInfo, detailInfo, extraInfo, null);
    }

    /**
     * Runs the upload at most once per minute measured from startTime. For example, if the tracker
     * is built at T, an entry at T+30s returns early. An entry at T+61s sets startTime to T+61s
     * and starts an upload, so the next one cannot start before about T+121s.
     */
    @Override
    public void onEntryAdded() {
        // 1分钟刷新一次
        long nowTime = System.currentTimeMillis();
        // The comparison is strict: exactly one minute after startTime still returns early.
        if (nowTime - DateUtils.MINUTE_IN_MILLIS > startTime) {
            startTime = nowTime;
        } else {
            return;
        }

        // 取消上次刷新
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            // Only one upload subscription is tracked. Any still-active one is disposed before the
            // field is replaced with the new one.
            refreshSubscription.dispose();
        }

        // LogUploader.upload runs on an IO scheduler thread, not on the thread that added the
        // entry. Both callbacks are empty, so neither completion nor an error leads to any further
        // action here.
        refreshSubscription =
            Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter emitter) throws Exception {
                    LogUploader.upload(context);
                    emitter.onComplete();
                }
            })
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Returns true only when the stored value for the key equals the given value, ignoring case. A
     * key in cachedValues wins even if fallbackValues holds a different value. For example, with
     * cached {"k":"A"} and fallback {"k":"B"}, ("k","a") is true and ("k","b") is false. An empty
     * key or value returns false without taking the lock.
     */
    @Override
    public boolean shouldSample(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Holds the read lock while both maps are read, and the finally block releases it on
            // every return path.
            cacheLock.readLock().lock();
            if (cachedValues.containsKey(key)) {
                return value.equalsIgnoreCase(cachedValues.get(key));
            } else if (fallbackValues.containsKey(key)) {
                return value.equalsIgnoreCase(fallbackValues.get(key));
            } else {
                return false;
            }
        } finally {
            cacheLock.readLock().unlock();
        }
    }

}
