/*
 * Jackson-mapped, Parcelable configuration for phone binding: a tip text, a continue time, a
 * continue step and a flag for skipping verification. Both parcel directions go through
 * BindPhoneConfigParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BindPhoneConfig implements Parcelable {
    @JsonProperty("tip")
    public String tip;

    @JsonProperty("continue_time")
    public long continueTime;

    /**
     * The JSON key "continue" is a Java keyword, so the field takes another name.
     */
    @JsonProperty("continue")
    public int continueStep;

    /**
     * Held as an int rather than a boolean, so any integer the server sends is kept.
     */
    @JsonProperty("skip_ut_verification")
    public int skipUtVerification;

    public BindPhoneConfig() {
    }

    protected BindPhoneConfig(Parcel in) {
        BindPhoneConfigParcelHelper.readFromParcel(this, in);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BindPhoneConfigParcelHelper.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BindPhoneConfig> CREATOR = new Creator<BindPhoneConfig>() {
        @Override
        public BindPhoneConfig createFromParcel(Parcel source) {
            return new BindPhoneConfig(source);
        }

        @Override
        public BindPhoneConfig[] newArray(int size) {
            return new BindPhoneConfig[size];
        }
    };
}
