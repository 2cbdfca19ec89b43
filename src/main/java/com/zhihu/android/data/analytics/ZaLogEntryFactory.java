/*
 * Builds protobuf ZaLogEntry records from the analytics builder objects for element actions,
 * element views, screens, monitors and simple events, and queues each record on the tracker's log
 * sender. Each createLogger overload builds three parts: a BaseInfo (launch info), a detail part
 * that core.buildDetailInfo makes around a ViewInfo, and an ExtraInfo made by scanning the
 * builder's ExtraItem list by type code. The overloads share static LogState: a screen log shifts
 * the current and previous page ids, action and screen logs move view info between the current and
 * previous slots, and element, action and monitor logs name their events against the previous page
 * id. The tracker in core also caches the lazily created ViewLocationFactory and ExtraInfoBuilder
 * that later calls reuse.
 */
package com.zhihu.android.data.analytics;

import android.text.TextUtils;
import android.util.Base64;

import com.zhihu.android.data.analytics.base.BaseExtra;
import com.zhihu.android.data.analytics.base.LaunchExtra;
import com.zhihu.android.data.analytics.builders.ExtraInfoBuilder;
import com.zhihu.android.data.analytics.builders.MonitorLogEntryFactory;
import com.zhihu.android.data.analytics.builders.PageShowLogEntryFactory;
import com.zhihu.android.data.analytics.builders.ViewInfoFactory;
import com.zhihu.android.data.analytics.builders.ViewLocationFactory;
import com.zhihu.android.data.analytics.extra.AccountExtra;
import com.zhihu.android.data.analytics.extra.AdExtra;
import com.zhihu.android.data.analytics.extra.AppListExtra;
import com.zhihu.android.data.analytics.extra.AttachedExtra;
import com.zhihu.android.data.analytics.extra.BlockExtra;
import com.zhihu.android.data.analytics.extra.ButtonExtra;
import com.zhihu.android.data.analytics.extra.CallStatusExtra;
import com.zhihu.android.data.analytics.extra.EventExtra;
import com.zhihu.android.data.analytics.extra.ExtraItem;
import com.zhihu.android.data.analytics.extra.HttpDnsExtra;
import com.zhihu.android.data.analytics.extra.ImageExtra;
import com.zhihu.android.data.analytics.extra.LocationExtra;
import com.zhihu.android.data.analytics.extra.MonitorExtra;
import com.zhihu.android.data.analytics.extra.PageExtra;
import com.zhihu.android.data.analytics.extra.PageLoadExtra;
import com.zhihu.android.data.analytics.extra.PagePerformanceExtra;
import com.zhihu.android.data.analytics.extra.PaymentExtra;
import com.zhihu.android.data.analytics.extra.PlayExtra;
import com.zhihu.android.data.analytics.extra.QrCodeExtra;
import com.zhihu.android.data.analytics.extra.QuestionExtra;
import com.zhihu.android.data.analytics.extra.ReadExtra;
import com.zhihu.android.data.analytics.extra.RequestExtra;
import com.zhihu.android.data.analytics.extra.RewardExtra;
import com.zhihu.android.data.analytics.extra.SearchExtra;
import com.zhihu.android.data.analytics.extra.ShareExtra;
import com.zhihu.android.data.analytics.extra.StatusExtra;
import com.zhihu.android.data.analytics.extra.TextExtra;
import com.zhihu.android.data.analytics.extra.UrlExtra;
import com.zhihu.za.proto.AccountInfo;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.AdInfo;
import com.zhihu.za.proto.AppListInfo;
import com.zhihu.za.proto.AttachedInfo;
import com.zhihu.za.proto.Attribute;
import com.zhihu.za.proto.BaseInfo;
import com.zhihu.za.proto.ButtonInfo;
import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ContentInfo;
import com.zhihu.za.proto.DeviceInfo;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.ElementName;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.HttpDnsInfo;
import com.zhihu.za.proto.ImageInfo;
import com.zhihu.za.proto.LaunchInfo;
import com.zhihu.za.proto.ListInfo;
import com.zhihu.za.proto.LocationInfo;
import com.zhihu.za.proto.ModuleInfo;
import com.zhihu.za.proto.MonitorInfo;
import com.zhihu.za.proto.NotificationInfo;
import com.zhihu.za.proto.PageInfo;
import com.zhihu.za.proto.PaymentInfo;
import com.zhihu.za.proto.PlayInfo;
import com.zhihu.za.proto.QRCodeInfo;
import com.zhihu.za.proto.QuestionInfo;
import com.zhihu.za.proto.ReadInfo;
import com.zhihu.za.proto.RewardInfo;
import com.zhihu.za.proto.SearchInfo;
import com.zhihu.za.proto.ServiceInfo;
import com.zhihu.za.proto.ShareInfo;
import com.zhihu.za.proto.StatusInfo;
import com.zhihu.za.proto.UrlInfo;
import com.zhihu.za.proto.User;
import com.zhihu.za.proto.ViewInfo;
import com.zhihu.za.proto.ViewLocation;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Package-private and built only through the protected constructor. Every helper either forwards
 * to a builder method on core or builds a factory object per call.
 */
class ZaLogEntryFactory implements com.zhihu.android.data.analytics.device.LogFactory {
    /**
     * The tracker that supplies the builders, the duplicate filter, the log sender, the launch
     * info and the cached builder fields. It is set once in the constructor and read without a
     * null check, so it must be non-null.
     */
    AnalyticsTracker core;

    protected ZaLogEntryFactory(AnalyticsTracker analyticsTracker) {
        this.core = analyticsTracker;
    }

    /**
     * Logs a user action on an element. It builds the view info, builds and sends the entry, and
     * only then updates LogState. The entry being sent therefore comes from the state as it was
     * before this action. The builder's manual flag is passed as the isIntent argument of the view
     * info.
     */
    @Override // com.zhihu.android.data.analytics.device.LogFactory
    public com.zhihu.android.data.analytics.device.JsonLogger createLogger(ElementActionBuilder elementActionBuilder) {
        // The modules list is read twice: here for view locations, and again in
        // createExtraInfoFromModules for module infos. Both skip null entries, so they stay
        // index-aligned only if the list holds no nulls.
        List<ViewLocation> viewLocations = createViewLocations(elementActionBuilder.modules);
        // The resolved event name goes into the url parameter, viewTag into name and position into
        // id. pageId is null and pageLevel is 0 because these fields are filled only for page
        // views.
        ViewInfo viewInfo = createViewInfo(elementActionBuilder.actionType, elementActionBuilder.elementType, elementActionBuilder.elementNameType, viewLocations, elementActionBuilder.resolveEventName(com.zhihu.android.za.model.LogState.getPreviousPageId()), elementActionBuilder.manual, elementActionBuilder.viewTag, elementActionBuilder.position, elementActionBuilder.getAttachedInfoBytes(), null, 0);
        // Launch info is kept, but no default is supplied, so the base info carries launch info
        // only when the extras hold a LaunchExtra.
        ZaLogEntry entry = new com.zhihu.android.data.analytics.builders.ActionEntryBuilder().buildZaLogEntry(createBaseInfo(true, elementActionBuilder.extras, null), this.core.buildDetailInfo(viewInfo, elementActionBuilder.hybridReferrer, elementActionBuilder.isHybrid), createExtraInfoFromModules(elementActionBuilder.extraItems, elementActionBuilder.modules), elementActionBuilder.logInfo);
        sendEntry(entry);
        // If the factory returns null, the current view info from an earlier log stays in place
        // rather than being cleared.
        if (viewInfo != null) {
            com.zhihu.android.za.model.LogState.setCurrentViewInfo(viewInfo);
        }
        // Only manual actions replace core.viewInfo. Other actions leave the last manual action's
        // view info there.
        if (elementActionBuilder.manual) {
            this.core.viewInfo = viewInfo;
        }
        return new com.zhihu.android.data.analytics.device.JsonLogger(entry);
    }

    /**
     * Logs an element view. Unlike the action overload, it passes isIntent as false and changes
     * neither LogState nor core.viewInfo.
     */
    @Override // com.zhihu.android.data.analytics.device.LogFactory
    public com.zhihu.android.data.analytics.device.JsonLogger createLogger(ElementBuilder elementBuilder) {
        // Unless elementManual is set, an element whose key (buildKey) was seen before sends
        // nothing, and the returned logger wraps null. The key is used only for this check; the
        // view info gets the raw resolved name.
        if (!elementBuilder.elementManual) {
            String key = elementBuilder.buildKey(elementBuilder.resolveEventName(com.zhihu.android.za.model.LogState.getPreviousPageId()));
            // An empty key bypasses the duplicate filter entirely, so such elements are sent on
            // every call and markSeen is never invoked for them.
            if (!TextUtils.isEmpty(key) && this.core.duplicateFilter.markSeen(key)) {
                return new com.zhihu.android.data.analytics.device.JsonLogger(null);
            }
        }
        // resolveEventName runs a second time here. Nothing in between changes the previous page
        // id, so it sees the same page id as the key check did.
        ZaLogEntry entry = new com.zhihu.android.data.analytics.builders.ViewEntryBuilder().buildZaLogEntry(createBaseInfo(true, elementBuilder.extras, null), this.core.buildDetailInfo(createViewInfo(elementBuilder.actionType, elementBuilder.elementType, elementBuilder.elementNameType, createViewLocations(elementBuilder.modules), elementBuilder.resolveEventName(com.zhihu.android.za.model.LogState.getPreviousPageId()), false, elementBuilder.viewTag, elementBuilder.position, elementBuilder.getAttachedInfoBytes(), null, 0), elementBuilder.hybridReferrer, elementBuilder.isHybrid), createExtraInfoFromModules(elementBuilder.extraItems, elementBuilder.modules), elementBuilder.logInfo);
        sendEntry(entry);
        return new com.zhihu.android.data.analytics.device.JsonLogger(entry);
    }

    /**
     * Logs a page show, and the order of the steps matters. The screen URL is built first and
     * becomes the new previous page id. Element and action logs made afterwards resolve their
     * event names against it. For example, after screens A and then B, the current page id is A
     * and the previous page id is B.
     */
    @Override // com.zhihu.android.data.analytics.device.LogFactory
    public com.zhihu.android.data.analytics.device.JsonLogger createLogger(ScreenBuilder screenBuilder) {
        // Built from the screen name and the contents list. See buildScreenUrl, which needs
        // contents to be non-null.
        String screenUrl = buildScreenUrl(screenBuilder);
        // The URL tag is written only when there is a target view and the URL is non-empty.
        // Otherwise the view keeps whatever tag it already had.
        if (!(screenBuilder.viewTarget == null || TextUtils.isEmpty(screenUrl))) {
            screenBuilder.viewTarget.setTag(com.zhihu.android.za.Tags.TagKeys.URL, screenUrl);
        }
        // The current view info, usually set by the last action log, is copied into the previous
        // slot. It is not cleared, so it stays current until another log replaces it.
        if (com.zhihu.android.za.model.LogState.getCurrentViewInfo() != null) {
            com.zhihu.android.za.model.LogState.setPreviousViewInfo(com.zhihu.android.za.model.LogState.getCurrentViewInfo());
        }
        // The two page-id writes must stay in this order. The old previous id has to be moved into
        // current before the new URL overwrites it.
        com.zhihu.android.za.model.LogState.setCurrentPageId(com.zhihu.android.za.model.LogState.getPreviousPageId());
        com.zhihu.android.za.model.LogState.setPreviousPageId(screenUrl);
        // Called after the page ids have shifted, with this screen's index and title.
        com.zhihu.android.za.model.LogState.fillPageShowTransmission(screenBuilder.pageIndex, screenBuilder.pageTitle);
        // Reads back the URL just stored as the previous page id. The element type is Page with no
        // action. The page title goes into pageId and the page index into pageLevel, the only call
        // that fills those two parameters.
        ViewInfo viewInfo = createViewInfo(null, Element.Type.Page, null, createViewLocations(screenBuilder.modules), com.zhihu.android.za.model.LogState.getPreviousPageId(), false, screenBuilder.viewTag, screenBuilder.position, screenBuilder.getAttachedInfoBytes(), screenBuilder.pageTitle, screenBuilder.pageIndex);
        // Unlike the other overloads, it passes false for keepLaunchInfo and uses core.launchInfo
        // as the default, which a LaunchExtra among launchExtras overrides. The extra info starts
        // with no monitor info, the same as calling createExtraInfo.
        ZaLogEntry entry = new PageShowLogEntryFactory().buildZaLogEntry(createBaseInfo(false, screenBuilder.launchExtras, this.core.launchInfo), this.core.buildDetailInfo(viewInfo, screenBuilder.hybridReferrer, screenBuilder.isHybrid), createExtraInfoWithMonitor(createModuleInfos(screenBuilder.modules, screenBuilder.extraItems), screenBuilder.extraItems, null), screenBuilder.logInfo);
        sendEntry(entry);
        return new com.zhihu.android.data.analytics.device.JsonLogger(entry);
    }

    /**
     * Logs a monitor record. It works like the element-view path but skips the duplicate check.
     * The builder's monitorInfo is only a starting value: any monitor-producing extra item in the
     * list replaces it.
     */
    @Override // com.zhihu.android.data.analytics.device.LogFactory
    public com.zhihu.android.data.analytics.device.JsonLogger createLogger(MonitorBuilder monitorBuilder) {
        ZaLogEntry entry = new MonitorLogEntryFactory().buildZaLogEntry(createBaseInfo(true, monitorBuilder.extras, null), this.core.buildDetailInfo(createViewInfo(monitorBuilder.actionType, monitorBuilder.elementType, monitorBuilder.elementNameType, createViewLocations(monitorBuilder.modules), monitorBuilder.resolveEventName(com.zhihu.android.za.model.LogState.getPreviousPageId()), false, monitorBuilder.viewTag, monitorBuilder.position, monitorBuilder.getAttachedInfoBytes(), null, 0), monitorBuilder.hybridReferrer, monitorBuilder.isHybrid), createExtraInfoWithMonitor(createModuleInfos(monitorBuilder.modules, monitorBuilder.extraItems), monitorBuilder.extraItems, monitorBuilder.monitorInfo), monitorBuilder.logInfo);
        sendEntry(entry);
        return new com.zhihu.android.data.analytics.device.JsonLogger(entry);
    }

    /**
     * Builds nothing here. Creating the notification log, including any sending, is left entirely
     * to core.
     */
    @Override // com.zhihu.android.data.analytics.device.LogFactory
    public com.zhihu.android.data.analytics.device.JsonLogger createLogger(SimpleEventBuilder simpleEventBuilder) {
        return this.core.createNotificationLog(simpleEventBuilder.content, simpleEventBuilder.name, simpleEventBuilder.label, simpleEventBuilder.action, simpleEventBuilder.duration, simpleEventBuilder.category, simpleEventBuilder.count, simpleEventBuilder.extra);
    }

    /**
     * The single exit for the entries built in this class. It is public, so callers holding a
     * prebuilt entry can reuse the same queue.
     */
    public void sendEntry(ZaLogEntry zaLogEntry) {
        this.core.logSender.enqueue(zaLogEntry);
    }

    /**
     * contents must be non-null, because toArray is called on it directly. The array keeps the
     * list's order.
     */
    private static String buildScreenUrl(ScreenBuilder screenBuilder) {
        return ScreenUrlBuilder.buildScreenUrl(screenBuilder.screenName, screenBuilder.contents.toArray(new ContentInfo2[0]));
    }

    /**
     * Creates a fresh ViewInfoFactory on each call and forwards the arguments in the same order.
     * It may return null, which the action path checks for.
     */
    public ViewInfo createViewInfo(Action.Type actionType, Element.Type elementType, ElementName.Type elementNameType, List<ViewLocation> viewLocations, String url, boolean isIntent, String name, int id, String attachedInfoBytes, String pageId, int pageLevel) {
        return new ViewInfoFactory().buildViewInfoDetailed(actionType, elementType, elementNameType, viewLocations, url, isIntent, name, id, attachedInfoBytes, pageId, pageLevel);
    }

    /**
     * Returns a list with zero or one content. The ad info comes from the first AdExtra in
     * extraItems. With a content, that ad is attached to it. Without a content but with an ad, a
     * content carrying only the ad is built. With neither, the list is empty, not null.
     */
    public List<ContentInfo> createContents(ContentInfo2 contentInfo2, List<ExtraItem> extraItems) {
        ArrayList contents = new ArrayList();
        AdInfo adInfo = createAdInfo(extraItems);
        if (contentInfo2 != null) {
            // Several numeric slots, the second long, the two ints after contentSource and the -1,
            // take fixed constants instead of fields of contentInfo2. Only the listed fields come
            // from the input.
            contents.add(this.core.buildContentInfo(contentInfo2.contentType, contentInfo2.contentId, contentInfo2.contentTitle, contentInfo2.authorId, contentInfo2.contentToken, contentInfo2.contentUrl, contentInfo2.timestamp, -193740127L, contentInfo2.voteCount, contentInfo2.commentCount, contentInfo2.isAnonymous, contentInfo2.authorName, adInfo, contentInfo2.itemCount, contentInfo2.contentExtra, contentInfo2.contentStatus, contentInfo2.contentSubType, contentInfo2.contentSource, -193740127, -193740127, contentInfo2.isPaid, contentInfo2.rank, -1, contentInfo2.userType));
        } else if (adInfo != null) {
            // The ad-only content fills every non-ad field with null, the same fixed constant, or
            // -1, with isAnonymous true and the user type Unknown.
            contents.add(this.core.buildContentInfo(null, null, null, null, null, null, -193740127L, -193740127L, -193740127, -193740127, true, null, adInfo, -193740127, null, null, null, null, -193740127, -193740127, false, -1, -1, User.Type.Unknown));
        }
        return contents;
    }

    /**
     * When extras contain a base extra with type code 1, it is cast to LaunchExtra and its launch
     * info replaces the given one. The loop does not stop at the first match, so the last one
     * wins. For example, extras [LaunchExtra A, other, LaunchExtra B] give B. Null or empty extras
     * keep launchInfo as passed.
     */
    public BaseInfo createBaseInfo(boolean keepLaunchInfo, List<BaseExtra> baseExtras, LaunchInfo launchInfo) {
        LaunchInfo effectiveLaunchInfo = launchInfo;
        if (baseExtras != null && baseExtras.size() > 0) {
            for (int i = 0; i < baseExtras.size(); i++) {
                BaseExtra baseExtra = baseExtras.get(i);
                if (baseExtra != null && baseExtra.getType() == 1) {
                    effectiveLaunchInfo = ((LaunchExtra) baseExtra).getLaunchInfo();
                }
            }
        }
        return this.core.buildBaseInfo(effectiveLaunchInfo, keepLaunchInfo);
    }

    /**
     * Convenience form that starts with no monitor info, so only the monitor-producing extra items
     * can set one.
     */
    public ExtraInfo createExtraInfo(List<ModuleInfo> moduleInfos, List<ExtraItem> extraItems) {
        return createExtraInfoWithMonitor(moduleInfos, extraItems, null);
    }

    /**
     * Each non-null item fills one slot chosen by its type code. A later item with the same code,
     * or any other monitor-producing code (5, 8, 20 to 23, 37), overwrites the earlier value. For
     * example, a passed monitor M followed by items [RequestExtra, PageLoadExtra] yields the
     * page-load monitor. Codes without a case, such as 7 or 10, are ignored.
     */
    public ExtraInfo createExtraInfoWithMonitor(List<ModuleInfo> moduleInfos, List<ExtraItem> extraItems, MonitorInfo monitorInfo) {
        // Device info is built on every call, even when there are no extra items.
        DeviceInfo deviceInfo = this.core.buildDeviceInfo();
        ReadInfo readInfo = null;
        PlayInfo playInfo = null;
        QRCodeInfo qrCodeInfo = null;
        RewardInfo rewardInfo = null;
        AttachedInfo attachedInfo = null;
        String locationString = null;
        QuestionInfo questionInfo = null;
        PageInfo pageInfo = null;
        HttpDnsInfo httpDnsInfo = null;
        ButtonInfo buttonInfo = null;
        SearchInfo searchInfo = null;
        StatusInfo statusInfo = null;
        AccountInfo accountInfo = null;
        // The text from a TextExtra is passed on in the attachedInfoBytes parameter of
        // createExtraInfoFull.
        String text = null;
        UrlInfo urlInfo = null;
        ShareInfo shareInfo = null;
        PaymentInfo paymentInfo = null;
        String appListString = null;
        ImageInfo imageInfo = null;
        if (extraItems != null) {
            for (int i = 0; i < extraItems.size(); i++) {
                ExtraItem extraItem = extraItems.get(i);
                if (extraItem == null) {
                    continue;
                }
                // each item fills the part of the extra info that its type code stands for
                switch (extraItem.getType()) {
                    case 1: {
                        // Each cast assumes that the type code matches the item's class. An item
                        // reporting a code that belongs to a different class throws
                        // ClassCastException.
                        UrlExtra urlExtra = (UrlExtra) extraItem;
                        urlInfo = this.core.buildUrlInfo(urlExtra.getUrl(), urlExtra.getReferrerUrl());
                        break;
                    }
                    case 2: {
                        ShareExtra shareExtra = (ShareExtra) extraItem;
                        shareInfo = this.core.buildShareInfo(shareExtra.getShareChannel(), shareExtra.getShareUrl());
                        break;
                    }
                    case 3: {
                        ButtonExtra buttonExtra = (ButtonExtra) extraItem;
                        buttonInfo = this.core.buildButtonInfo(buttonExtra.getButtonText());
                        break;
                    }
                    case 4: {
                        PaymentExtra paymentExtra = (PaymentExtra) extraItem;
                        // A prebuilt PaymentInfo on the extra takes precedence. Only when it is
                        // null is one built from the separate fields. The search, status, read,
                        // play, account and app-list cases follow the same rule.
                        paymentInfo = paymentExtra.getPaymentInfo() != null ? paymentExtra.getPaymentInfo() : this.core.buildPaymentInfo(paymentExtra.getProductId(), paymentExtra.getSkuId(), paymentExtra.getPrice(), paymentExtra.getCurrency(), paymentExtra.getPaymentMethod(), paymentExtra.getOrderId());
                        break;
                    }
                    case 5: {
                        RequestExtra requestExtra = (RequestExtra) extraItem;
                        // The call timings are bundled into a call status first. The service info
                        // is then wrapped in a one-element list, or the list is null if the
                        // builder returned null.
                        ServiceInfo buildServiceInfo = this.core.buildServiceInfo(requestExtra.getServiceName(), requestExtra.getUrl(), requestExtra.getMethod(), requestExtra.getHost(), this.core.buildCallStatus(requestExtra.getStartTime(), requestExtra.getDnsTime(), requestExtra.getConnectTime(), requestExtra.getEndTime()), requestExtra.getStatusCode(), requestExtra.getErrorCode(), requestExtra.getErrorMessage(), requestExtra.getResponseSize(), null);
                        List<ServiceInfo> serviceInfos;
                        if (buildServiceInfo != null) {
                            serviceInfos = new ArrayList<>();
                            serviceInfos.add(buildServiceInfo);
                        } else {
                            serviceInfos = null;
                        }
                        // An Ajax monitor carries only request and system info. Its event,
                        // performance, block and page-load slots stay null.
                        monitorInfo = this.core.buildMonitorInfo(MonitorInfo.Type.Ajax, this.core.buildRequestInfo(serviceInfos), null, null, this.core.buildSystemInfo(), null, null);
                        break;
                    }
                    case 6: {
                        SearchExtra searchExtra = (SearchExtra) extraItem;
                        searchInfo = searchExtra.getSearchInfo() != null ? searchExtra.getSearchInfo() : this.core.buildSearchInfo(searchExtra.getQuery(), searchExtra.getSearchSource(), searchExtra.getSearchHashId(), searchExtra.getResultCount(), searchExtra.getPageOffset(), searchExtra.getCorrectedQuery(), searchExtra.getSearchTab(), searchExtra.getSessionId());
                        break;
                    }
                    case 8: {
                        EventExtra eventExtra = (EventExtra) extraItem;
                        Map<String, String> attributes = eventExtra.getAttributes();
                        List<Attribute> attributeList;
                        // A null or empty attribute map gives a null attribute list, not an empty
                        // one. Attribute order follows the map's iteration order.
                        if (attributes != null && attributes.size() > 0) {
                            attributeList = new ArrayList<>();
                            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                                attributeList.add(this.core.buildAttribute(entry.getKey(), entry.getValue()));
                            }
                        } else {
                            attributeList = null;
                        }
                        monitorInfo = this.core.buildMonitorInfo(MonitorInfo.Type.Event, null, this.core.buildMonitorEvent(eventExtra.getCategory(), eventExtra.getAction(), attributeList), null, this.core.buildSystemInfo(), null, null);
                        break;
                    }
                    case 9: {
                        StatusExtra statusExtra = (StatusExtra) extraItem;
                        statusInfo = statusExtra.getStatusInfo() != null ? statusExtra.getStatusInfo() : this.core.buildStatusInfo(statusExtra.getStatusName(), statusExtra.getStatusMessage(), statusExtra.getStatusCode());
                        break;
                    }
                    case 16: {
                        ReadExtra readExtra = (ReadExtra) extraItem;
                        readInfo = readExtra.getReadInfo() != null ? readExtra.getReadInfo() : this.core.buildReadInfo(readExtra.getContentId(), readExtra.getStartProgress(), readExtra.getEndProgress(), readExtra.getDuration(), readExtra.getReadType(), readExtra.getWordCount(), readExtra.getPageCount(), readExtra.getChapterId(), readExtra.getChapterIndex(), readExtra.getStartTime(), readExtra.getEndTime(), readExtra.getReadMode());
                        break;
                    }
                    case 17: {
                        PlayExtra playExtra = (PlayExtra) extraItem;
                        playInfo = playExtra.getPlayInfo() != null ? playExtra.getPlayInfo() : this.core.buildPlayInfo(playExtra.getMediaId(), playExtra.getMediaType(), playExtra.getPlayMode(), playExtra.getStartPosition(), playExtra.getEndPosition(), playExtra.getDuration(), playExtra.getPlaySpeed(), playExtra.getQuality(), playExtra.getPlayerType(), playExtra.getSource(), playExtra.getStartTime(), playExtra.getEndTime(), playExtra.getPlayCount());
                        break;
                    }
                    case 18: {
                        AccountExtra accountExtra = (AccountExtra) extraItem;
                        accountInfo = accountExtra.getAccountInfo() != null ? accountExtra.getAccountInfo() : this.core.buildAccountInfo(accountExtra.getAccountType(), accountExtra.getAccountId(), accountExtra.getLoginMethod());
                        break;
                    }
                    case 19:
                        text = ((TextExtra) extraItem).getText();
                        break;
                    case 20: {
                        PagePerformanceExtra performanceExtra = (PagePerformanceExtra) extraItem;
                        // Page performance uses the extra's start and end times plus two fixed
                        // constants. Unlike the request, event, block and page-load cases, it
                        // attaches no system info.
                        monitorInfo = this.core.buildMonitorInfo(MonitorInfo.Type.Page, null, null, this.core.buildPerformanceInfo(performanceExtra.getStartTime(), performanceExtra.getEndTime(), -193740127L, -193740127L), null, null, null);
                        break;
                    }
                    case 21: {
                        CallStatusExtra callStatusExtra = (CallStatusExtra) extraItem;
                        // The call-status case gives the performance builder fixed constants for
                        // both times and fills only the call name and status.
                        monitorInfo = this.core.buildMonitorInfo(MonitorInfo.Type.Event, null, null, this.core.buildPerformanceInfo(-193740127, -193740127, callStatusExtra.getCallName(), callStatusExtra.getCallStatus()), null, null, null);
                        break;
                    }
                    case 22: {
                        BlockExtra blockExtra = (BlockExtra) extraItem;
                        // The block duration and stack trace go into block info, together with
                        // system info.
                        monitorInfo = this.core.buildMonitorInfo(MonitorInfo.Type.Event, null, null, null, this.core.buildSystemInfo(), this.core.buildBlockInfo(blockExtra.getBlockDuration(), blockExtra.getStackTrace()), null);
                        break;
                    }
                    case 23: {
                        PageLoadExtra pageLoadExtra = (PageLoadExtra) extraItem;
                        // Only the load duration is taken from the extra. System info is added as
                        // in the other event monitors.
                        monitorInfo = this.core.buildMonitorInfo(MonitorInfo.Type.Event, null, null, null, this.core.buildSystemInfo(), null, this.core.buildPageLoadInfo(pageLoadExtra.getLoadDuration()));
                        break;
                    }
                    case 24: {
                        QrCodeExtra qrCodeExtra = (QrCodeExtra) extraItem;
                        qrCodeInfo = this.core.buildQrCodeInfo(qrCodeExtra.getQrCodeContent(), qrCodeExtra.getQrCodeSource());
                        break;
                    }
                    case 25: {
                        // no app list is reported when the flavor is "play"
                        if ("play".equals(com.zhihu.android.module.ModuleInfo.getFlavor())) {
                            // The break comes before the cast, so in that flavor the item is never
                            // read as an AppListExtra.
                            appListString = "";
                            break;
                        }
                        AppListExtra appListExtra = (AppListExtra) extraItem;
                        AppListInfo appListInfo;
                        if (appListExtra.getAppListInfo() != null) {
                            appListInfo = appListExtra.getAppListInfo();
                        } else {
                            appListInfo = this.core.buildAppListInfo(appListExtra.getInstalledApps());
                        }
                        // A null app list leaves any string set by an earlier app-list item
                        // unchanged.
                        if (appListInfo != null) {
                            // Base64.DEFAULT wraps the lines of the string, which ends with a
                            // newline.
                            appListString = Base64.encodeToString(appListInfo.encode(), Base64.DEFAULT);
                        }
                        break;
                    }
                    case 32: {
                        RewardExtra rewardExtra = (RewardExtra) extraItem;
                        rewardInfo = this.core.buildRewardInfo(rewardExtra.getRewardAmount());
                        break;
                    }
                    case 33: {
                        ImageExtra imageExtra = (ImageExtra) extraItem;
                        imageInfo = this.core.buildImageInfo(imageExtra.getImageUrl());
                        break;
                    }
                    case 34:
                        attachedInfo = ((AttachedExtra) extraItem).getAttachedInfo();
                        break;
                    case 35: {
                        LocationInfo locationInfo = ((LocationExtra) extraItem).getLocationInfo();
                        // Encoded the same way as the app list. A null location leaves the
                        // previous value unchanged.
                        if (locationInfo != null) {
                            locationString = Base64.encodeToString(locationInfo.encode(), Base64.DEFAULT);
                        }
                        break;
                    }
                    case 36: {
                        QuestionExtra questionExtra = (QuestionExtra) extraItem;
                        // A null question info does not clear one set by an earlier item. Cases
                        // 34, 37, 38 and 39 assign directly, so a later item carrying null does
                        // clear the earlier value.
                        if (questionExtra.getQuestionInfo() != null) {
                            questionInfo = questionExtra.getQuestionInfo();
                        }
                        break;
                    }
                    case 37:
                        monitorInfo = ((MonitorExtra) extraItem).getMonitorInfo();
                        break;
                    case 38:
                        pageInfo = ((PageExtra) extraItem).getPageInfo();
                        break;
                    case 39:
                        httpDnsInfo = ((HttpDnsExtra) extraItem).getHttpDnsInfo();
                        break;
                    default:
                        break;
                }
            }
        }
        // notificationInfo and appListInfo are always passed as null. The app list and the
        // location travel only as Base64 strings.
        return createExtraInfoFull(moduleInfos, deviceInfo, searchInfo, accountInfo, statusInfo, urlInfo, buttonInfo, paymentInfo, null, shareInfo, monitorInfo, readInfo, playInfo, text, qrCodeInfo, null, rewardInfo, imageInfo, attachedInfo, appListString, locationString, questionInfo, pageInfo, httpDnsInfo);
    }

    /**
     * Note the argument order: extraItems comes first here but second in createModuleInfos. The
     * same extra items feed both the module contents and the extra info.
     */
    private ExtraInfo createExtraInfoFromModules(List<ExtraItem> extraItems, List<ModuleInfo2> modules) {
        return createExtraInfo(createModuleInfos(modules, extraItems), extraItems);
    }

    /**
     * Null or empty modules give null, not an empty list. Null entries are skipped, so modules
     * [m1, null, m2] give two module infos. Every module gets the same ad info, taken from the
     * first AdExtra in extraItems.
     */
    public List<ModuleInfo> createModuleInfos(List<ModuleInfo2> modules, List<ExtraItem> extraItems) {
        ArrayList moduleInfos;
        if (modules != null && modules.size() > 0) {
            moduleInfos = new ArrayList();
            for (int i = 0; i < modules.size(); i++) {
                ModuleInfo2 moduleInfo2 = modules.get(i);
                if (moduleInfo2 != null) {
                    List<ContentInfo> contents = createContents(moduleInfo2.contentInfo, extraItems);
                    ListInfo listInfo = this.core.buildListInfo(moduleInfo2.listType, moduleInfo2.rowIndex, moduleInfo2.totalCount, moduleInfo2.title);
                    CardInfo.FeedSource feedSource = null;
                    // A feed source is built only if one of these four fields is set. extras
                    // alone is not enough.
                    if (!(moduleInfo2.actionType == null && moduleInfo2.tags == null && moduleInfo2.labels == null && moduleInfo2.contentType == null)) {
                        // The extras map is passed along only once one of the four checked fields
                        // has already caused a feed source to be built.
                        feedSource = this.core.buildFeedSource(moduleInfo2.actionType, moduleInfo2.tags, moduleInfo2.contentType, moduleInfo2.labels, moduleInfo2.extras);
                    }
                    CardInfo cardInfo = this.core.buildCardInfo(moduleInfo2.cardType, contents, feedSource, moduleInfo2.title, moduleInfo2.showHeader, moduleInfo2.showFooter, moduleInfo2.isSelected, moduleInfo2.clickable);
                    ModuleInfo moduleInfo = this.core.buildModuleInfo(cardInfo, listInfo, moduleInfo2.moduleId);
                    // If the builder returns null, an empty ModuleInfo is substituted, so each
                    // non-null module still adds exactly one entry.
                    if (moduleInfo == null) {
                        moduleInfo = new ModuleInfo.Builder().build();
                    }
                    moduleInfos.add(moduleInfo);
                }
            }
        } else {
            moduleInfos = null;
        }
        return moduleInfos;
    }

    /**
     * Selects by instanceof rather than by type code, and returns at the first AdExtra, so later
     * ones are ignored. A null list or no match gives null.
     */
    public AdInfo createAdInfo(List<ExtraItem> extraItems) {
        if (extraItems != null) {
            for (ExtraItem extraItem : extraItems) {
                if (extraItem instanceof AdExtra) {
                    return this.core.buildAdInfo(((AdExtra) extraItem).getAdData());
                }
            }
        }
        return null;
    }

    /**
     * The first call creates a ViewLocationFactory and stores it on core. Every later call, from
     * this instance or any other sharing the same tracker, reuses it.
     */
    public ViewLocation createViewLocation(int index, com.zhihu.za.proto.Module.Type moduleType, boolean isAd, String moduleName, int deepIndex, int deepSize, boolean isCampaign, boolean isExpanded) {
        if (this.core.viewLocationBuilder == null) {
            this.core.viewLocationBuilder = new ViewLocationFactory();
        }
        return this.core.viewLocationBuilder.buildViewLocation(index, moduleType, isAd, moduleName, deepIndex, deepSize, isCampaign, isExpanded);
    }

    /**
     * Maps module fields to location parameters as follows: position to index, moduleText to
     * moduleName, rowIndex to deepIndex, columnIndex to deepSize, isHidden to isCampaign and
     * isLast to isExpanded. Null or empty modules give null, and null entries are skipped while
     * the remaining order is kept.
     */
    public List<ViewLocation> createViewLocations(List<ModuleInfo2> modules) {
        ArrayList viewLocations;
        if (modules != null && modules.size() > 0) {
            viewLocations = new ArrayList();
            for (int i = 0; i < modules.size(); i++) {
                ModuleInfo2 moduleInfo2 = modules.get(i);
                if (moduleInfo2 != null) {
                    viewLocations.add(createViewLocation(moduleInfo2.position, moduleInfo2.moduleType, moduleInfo2.isAd, moduleInfo2.moduleText, moduleInfo2.rowIndex, moduleInfo2.columnIndex, moduleInfo2.isHidden, moduleInfo2.isLast));
                }
            }
        } else {
            viewLocations = null;
        }
        return viewLocations;
    }

    /**
     * Creates the ExtraInfoBuilder on first use and caches it on core. All arguments are forwarded
     * in the same order, so any change to the builder's parameter list must be mirrored here and
     * in the call from createExtraInfoWithMonitor.
     */
    public ExtraInfo createExtraInfoFull(List<ModuleInfo> moduleInfos, DeviceInfo deviceInfo, SearchInfo searchInfo, AccountInfo accountInfo, StatusInfo statusInfo, UrlInfo urlInfo, ButtonInfo buttonInfo, PaymentInfo paymentInfo, NotificationInfo notificationInfo, ShareInfo shareInfo, MonitorInfo monitorInfo, ReadInfo readInfo, PlayInfo playInfo, String attachedInfoBytes, QRCodeInfo qrCodeInfo, AppListInfo appListInfo, RewardInfo rewardInfo, ImageInfo imageInfo, AttachedInfo attachedInfo, String appListString, String locationString, QuestionInfo questionInfo, PageInfo pageInfo, HttpDnsInfo httpDnsInfo) {
        if (this.core.extraInfoBuilder == null) {
            this.core.extraInfoBuilder = new ExtraInfoBuilder();
        }
        return this.core.extraInfoBuilder.buildExtraInfo(moduleInfos, deviceInfo, searchInfo, accountInfo, statusInfo, urlInfo, buttonInfo, paymentInfo, notificationInfo, shareInfo, monitorInfo, readInfo, playInfo, attachedInfoBytes, qrCodeInfo, appListInfo, rewardInfo, imageInfo, attachedInfo, appListString, locationString, questionInfo, pageInfo, httpDnsInfo);
    }
}
