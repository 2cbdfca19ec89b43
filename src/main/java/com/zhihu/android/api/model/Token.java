/*
 * Maps a JSON token response onto fields through Jackson property names and carries the result
 * across Parcels via TokenParcelHelper. getDefaultCookie builds a cookie value from the nested
 * Cookie object.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Token implements Parcelable {
    @JsonProperty("access_token")
    public String accessToken;

    @JsonProperty("expires_in")
    public Long expiresInSeconds;

    @JsonProperty("refresh_token")
    public String refreshToken;

    @JsonProperty("token_type")
    public String tokenType;

    @JsonProperty("scope")
    public String scope;

    @JsonProperty("user_id")
    public long userId;

    @JsonProperty("uid")
    public String uid;

    @JsonProperty("cookie")
    public Cookie cookie;

    @JsonProperty("unlock_ticket")
    public String unlockTicket;

    @JsonProperty("lock_in")
    public long lockIn;

    @JsonIgnore
    public String getDefaultCookie() {
        if (cookie == null) {
            return null;
        }
        return "z_c0=" + cookie.zCookie;
    }

    public Token() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TokenParcelHelper.writeToParcel(this, parcel, flags);
    }

    protected Token(Parcel parcel) {
        TokenParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
