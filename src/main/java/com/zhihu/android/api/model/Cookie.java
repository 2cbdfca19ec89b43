/*
 * Jackson-mapped, Parcelable pair of cookie strings taken from the "z_c0" and "q_c0" keys,
 * parceled through CookieParcelHelper in both directions.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Cookie implements Parcelable {

    /**
     * Either field stays null when its key is missing from the JSON.
     */
    @JsonProperty("z_c0")
    public String zCookie;

    @JsonProperty("q_c0")
    public String qCookie;

    public Cookie() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CookieParcelHelper.writeToParcel(this, dest, flags);
    }

    /**
     * Reads in the order CookieParcelHelper writes.
     */
    protected Cookie(Parcel in) {
        CookieParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cookie> CREATOR = new Creator<Cookie>() {
        @Override
        public Cookie createFromParcel(Parcel source) {
            return new Cookie(source);
        }

        @Override
        public Cookie[] newArray(int size) {
            return new Cookie[size];
        }
    };
}
