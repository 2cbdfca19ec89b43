/*
 * Binds a verification application record from JSON and passes it between components as a
 * Parcelable, delegating the field copying to VerifyApplyInfoParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VerifyApplyInfo implements Parcelable {

    @JsonProperty("verify_id")
    public int verifyId;

    @JsonProperty("verify_info")
    public String verifyInfo;

    @JsonProperty("org")
    public String org;

    @JsonProperty("verify_status")
    public String verifyStatus;

    /**
     * This is a primitive int, so an absent choose_status and an explicit 0 look the same.
     */
    @JsonProperty("choose_status")
    public int chooseStatus;

    /**
     * Boxed Integer, so null marks a missing is_org_displayed, and unboxing it into an int without
     * a null check throws NullPointerException.
     */
    @JsonProperty("is_org_displayed")
    public Integer isOrgDisplayed;

    public VerifyApplyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VerifyApplyInfoParcelHelper.writeToParcel(this, parcel, flags);
    }

    protected VerifyApplyInfo(Parcel in) {
        VerifyApplyInfoParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VerifyApplyInfo> CREATOR = new Creator<VerifyApplyInfo>() {
        @Override
        public VerifyApplyInfo createFromParcel(Parcel source) {
            return new VerifyApplyInfo(source);
        }

        @Override
        public VerifyApplyInfo[] newArray(int size) {
            return new VerifyApplyInfo[size];
        }
    };
}
