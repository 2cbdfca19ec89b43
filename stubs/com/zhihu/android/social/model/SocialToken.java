// Stand-in for the Weibo sign-in part of the maker's social SDK (com.zhihu.android.social), which
// can't be had: the Weibo token handed to the app, with its lifetime in seconds as text.
package com.zhihu.android.social.model;

public class SocialToken {
    private final String accessToken;
    private final String expiresIn;
    private final String refreshToken;
    private final String userId;

    public SocialToken(String accessToken, String expiresIn, String refreshToken, String userId) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }
}
