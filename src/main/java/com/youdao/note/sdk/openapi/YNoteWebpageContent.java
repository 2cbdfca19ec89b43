/*
 * Carries a shared web page's URL and its HTML text, each stored in a Bundle under a prefix plus
 * getId() key. Unlike the image and plain-text types, toBundle skips null fields. So a later
 * fromBundle yields null for whichever field was never set.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

public class YNoteWebpageContent extends YNoteContentObject {
    public static final String YNOTE_CONTENT_WEBPAGE_TEXT = "com.youdao.note.openapi.content.webpage.text";
    public static final String YNOTE_CONTENT_WEBPAGE_URL = "com.youdao.note.openapi.content.webpage.url";
    public static final String YNOTE_CONTENT_WEBPAGE = "com.youdao.note.openapi.content.webpage";

    private String mUrl = null;
    private String mWebPage = null;

    @Override
    public int getType() {
        return 5;
    }

    /**
     * 设置进行分享的网页的Url。
     *
     * @param url 进行分享的网页的Url
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * 返回进行分享网页的Url
     *
     * @return 进行分享的网页的Url
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * The HTML is stored exactly as given, with no escaping or checks here.
     */
    public void setWebpageHtml(String code) {
        mWebPage = code;
    }

    public String getWebpageHtml() {
        return mWebPage;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        // Both fields are overwritten, with null for any key absent from the Bundle.
        mUrl = bundle.getString(YNOTE_CONTENT_WEBPAGE_URL + getId());
        mWebPage = bundle.getString(YNOTE_CONTENT_WEBPAGE_TEXT + getId());
    }

    @Override
    public void toBundle(Bundle bundle) {
        // A null field is left out of the Bundle rather than written as null, so an entry already
        // under that key survives.
        if (null != mUrl) {
            bundle.putString(YNOTE_CONTENT_WEBPAGE_URL + getId(), mUrl);
        }
        if (null != mWebPage) {
            bundle.putString(YNOTE_CONTENT_WEBPAGE_TEXT + getId(), mWebPage);
        }
    }
}
