// Stand-in for the Weibo open SDK's Oauth2AccessToken (com.sina.weibo.sdk, not served by Maven
// Central): a Weibo user's id and tokens, and the time (in milliseconds) the token expires.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private final String uid;
    private final String token;
    private final String refreshToken;
    private final long expiresTime;

    public Oauth2AccessToken(String uid, String token, String refreshToken, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresTime = expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
