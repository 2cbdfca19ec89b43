/*
 * Represents a login credential from one of two sources. Each factory sets a source tag and fills
 * only its own credential field, so the token-based credential has a null code and the code-based
 * one a null access token.
 */
package com.zhihu.daily.android.model;

public class Authorization {

    private String source;
    private String accessToken;
    private String wechatCode;

    public static Authorization zhihu(String accessToken) {
        Authorization authorization = new Authorization();
        authorization.accessToken = accessToken;
        authorization.source = "zhihu";
        return authorization;
    }

    public static Authorization wechat(String wechatCode) {
        Authorization authorization = new Authorization();
        authorization.wechatCode = wechatCode;
        authorization.source = "wechat";
        return authorization;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void save() {
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Changing the tag does not change which credential field is filled.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
