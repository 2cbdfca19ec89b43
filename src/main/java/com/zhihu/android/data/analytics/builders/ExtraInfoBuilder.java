/*
 * Bundles the many optional sub-messages of one analytics event into a single ExtraInfo message.
 * These include device, search, account, payment, playback and sharing data, among others. Each
 * sub-message is built elsewhere and passed in, and this class only attaches them.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AccountInfo;
import com.zhihu.za.proto.AppListInfo;
import com.zhihu.za.proto.AttachedInfo;
import com.zhihu.za.proto.ButtonInfo;
import com.zhihu.za.proto.DeviceInfo;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.HttpDnsInfo;
import com.zhihu.za.proto.ImageInfo;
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
import com.zhihu.za.proto.ShareInfo;
import com.zhihu.za.proto.StatusInfo;
import com.zhihu.za.proto.UrlInfo;

import java.util.List;

public class ExtraInfoBuilder extends ProtoBuilder<ExtraInfo.Builder> {
    @Override
    public Class<ExtraInfo.Builder> getBuilderClass() {
        return ExtraInfo.Builder.class;
    }

    /**
     * Apart from moduleInfo, no argument is checked here, so the method accepts any of them as
     * null.
     */
    public ExtraInfo buildExtraInfo(List<ModuleInfo> moduleInfo, DeviceInfo deviceInfo,
                                SearchInfo searchInfo, AccountInfo accountInfo, StatusInfo statusInfo,
                                UrlInfo urlInfo, ButtonInfo buttonInfo, PaymentInfo paymentInfo,
                                NotificationInfo notificationInfo, ShareInfo shareInfo, MonitorInfo monitorInfo,
                                ReadInfo readInfo, PlayInfo playInfo, String attachedInfoBytes,
                                QRCodeInfo qrCodeInfo, AppListInfo appListInfo, RewardInfo rewardInfo,
                                ImageInfo imageInfo, AttachedInfo attachedInfo, String appListString,
                                String locationString, QuestionInfo questionInfo,
                                PageInfo pageInfo, HttpDnsInfo httpDnsInfo) {
        try {
            ExtraInfo.Builder builder = createBuilder();
            // Only the module list is guarded: an empty list is not attached, so the repeated
            // field keeps its default.
            if (moduleInfo != null && moduleInfo.size() > 0) {
                builder.module(moduleInfo);
            }

            // Setter names do not always match parameter names. urlInfo goes into link, qrCodeInfo
            // into qrcode, appListInfo into app_list and appListString into applist_string.
            // attachedInfoBytes, a String, and attachedInfo, a message, fill two separate fields.
            // Check each pairing when adding a field.
            builder.device(deviceInfo).search(searchInfo)
                    .account(accountInfo).status(statusInfo).link(urlInfo)
                    .button(buttonInfo).payment(paymentInfo)
                    .notification(notificationInfo)
                    .share(shareInfo)
                    .monitor(monitorInfo)
                    .read(readInfo)
                    .play(playInfo)
                    .attached_info_bytes(attachedInfoBytes)
                    .qrcode(qrCodeInfo)
                    .app_list(appListInfo)
                    .reward(rewardInfo)
                    .image(imageInfo)
                    .attached_info(attachedInfo)
                    .applist_string(appListString)
                    .location_string(locationString)
                    .question(questionInfo)
                    .page(pageInfo)
                    .http_dns(httpDnsInfo);
            // This point is reached only after every setter has run; a reflective failure in
            // createBuilder falls through to the null return instead.
            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
