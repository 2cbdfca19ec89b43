package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

/**
 * The user saved as JSON by older versions (see legacy/UserStore). Only the token, name and
 * avatar are carried over to the current account.
 */
public class User extends DailyObject {

    @Key("access_token")
    private String accessToken;

    @Key("name")
    private String name;

    @Key("avatar")
    private String avatarUrl;

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

}
