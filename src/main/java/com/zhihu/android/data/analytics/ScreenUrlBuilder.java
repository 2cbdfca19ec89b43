package com.zhihu.android.data.analytics;

import android.text.TextUtils;

import com.zhihu.android.data.analytics.device.ContentTypeUtils;

import java.util.regex.Pattern;

public class ScreenUrlBuilder {
    /**
     * matches() has to cover the whole string, so a URL followed by extra text is treated as a
     * plain name.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("^(https?|http|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

    /**
     * 假url规则：fakeurl://$screenName/$contentType_$id
     */
    public static String buildScreenUrl(String screenUrl, ContentInfo2... contentInfos) {
        if (TextUtils.isEmpty(screenUrl)) {
            // Null and empty names both throw NullPointerException.
            throw new NullPointerException("ScreenName must not empty.");
        }
        StringBuilder fakeUrlBuilder = new StringBuilder();
        if (URL_PATTERN.matcher(screenUrl).matches()) {
            fakeUrlBuilder.append(screenUrl);
        } else {
            if (!screenUrl.startsWith("fakeurl://")) {
                fakeUrlBuilder.append("fakeurl://");
            }
            for (int i = 0; i < screenUrl.length(); i++) {
                char c = screenUrl.charAt(i);
                if(Character.isUpperCase(c) && i !=0 && i !=  screenUrl.length() - 1) {
                    fakeUrlBuilder.append("_" + Character.toLowerCase(c));//大写字母之前添加下划线
                } else if ((i ==0 || i == (screenUrl.length() - 1))){
                    fakeUrlBuilder.append(Character.toLowerCase(c));//第一个字母和最后一个字母小写
                } else {
                    fakeUrlBuilder.append(c);
                }
            }
        }

        if (contentInfos != null) {
            for (int i = 0; i < contentInfos.length; i++) {
                ContentInfo2 contentInfo = contentInfos[i];
                if (contentInfo != null) {
                    // Media content uses contentId, user content uses contentToken, and any other
                    // type uses authorId; a null id is appended as the text "null".
                    String id = ContentTypeUtils.isMediaContent(contentInfo.contentType) ?
                            contentInfo.contentId :
                            ContentTypeUtils.isUserContent(contentInfo.contentType) ? contentInfo.contentToken : contentInfo.authorId;
                    // The type's enum name is lowercased, so Unknown gives "/unknown_" followed by
                    // the id.
                    fakeUrlBuilder.append("/" + contentInfo.contentType.name().toLowerCase() + "_" + id);
                }
            }
        }
        return fakeUrlBuilder.toString();
    }
}
