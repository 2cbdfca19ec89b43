/*
 * Pairs a numeric code with its reason text as bound from JSON. Both Parcel directions go through
 * ReportReasonParcelHelper, which keeps the read and write field order the same.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReportReason implements Parcelable {

    @JsonProperty("code")
    public int code;

    @JsonProperty("reason")
    public String reason;

    public static final Creator<ReportReason> CREATOR = new Creator<ReportReason>() {
        @Override
        public ReportReason createFromParcel(Parcel in) {
            return new ReportReason(in);
        }

        @Override
        public ReportReason[] newArray(int size) {
            return new ReportReason[size];
        }
    };

    public ReportReason() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ReportReasonParcelHelper.writeToParcel(this, dest, flags);
    }

    /**
     * Called from CREATOR.createFromParcel, and reads back what writeToParcel wrote.
     */
    protected ReportReason(Parcel in) {
        ReportReasonParcelHelper.readFromParcel(this, in);
    }
}
