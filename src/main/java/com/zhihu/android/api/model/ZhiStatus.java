/*
 * Holds an activation flag and a url bound from the is_activated and url keys, and hands both
 * directions of its Parcel transfer to ZhiStatusParcelHelper through writeToParcel and the
 * protected Parcel constructor that CREATOR calls.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ZhiStatus implements Parcelable {
    public static final Creator<ZhiStatus> CREATOR = new Creator<ZhiStatus>() {
        @Override
        public ZhiStatus createFromParcel(Parcel parcel) {
            return new ZhiStatus(parcel);
        }

        @Override
        public ZhiStatus[] newArray(int size) {
            return new ZhiStatus[size];
        }
    };
    @JsonProperty("is_activated")
    public boolean isActivated;
    @JsonProperty("url")
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ZhiStatusParcelHelper.writeToParcel(this, parcel, flags);
    }

    /**
     * The no-arg constructor lets JSON binding create instances before it fills the annotated
     * fields.
     */
    public ZhiStatus() {
    }

    protected ZhiStatus(Parcel in) {
        ZhiStatusParcelHelper.readFromParcel(this, in);
    }
}
