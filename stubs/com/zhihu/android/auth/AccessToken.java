// Stand-in for the maker's account sign-in SDK (com.zhihu.android.auth), which can't be had: the
// token its sign-in hands to the app, with its lifetime in seconds.
package com.zhihu.android.auth;

public class AccessToken {
    private final String accessToken;
    private final long expiresIn;

    public AccessToken(String accessToken, long expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
