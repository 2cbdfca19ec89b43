/*
 * Jackson-mapped, Parcelable summary of verification: an apply status string, whether an entrance
 * is shown, and a list of VerifyApplyInfo entries. Writing and reading are both delegated to
 * AllVerifyInfoParcelHelper, so the field order is defined there.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AllVerifyInfo implements Parcelable {

    @JsonProperty(value = "apply_status")
    public String applyStatus;

    @JsonProperty(value = "show_entrance")
    public boolean showEntrance;

    /**
     * Stays null when the JSON has no "applys" key, so readers must check it before iterating.
     */
    @JsonProperty(value = "applys")
    public List<VerifyApplyInfo> applys;

    public AllVerifyInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AllVerifyInfoParcelHelper.writeToParcel(this, dest, flags);
    }

    protected AllVerifyInfo(Parcel in) {
        AllVerifyInfoParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<AllVerifyInfo> CREATOR = new Creator<AllVerifyInfo>() {
        @Override
        public AllVerifyInfo createFromParcel(Parcel source) {
            return new AllVerifyInfo(source);
        }

        @Override
        public AllVerifyInfo[] newArray(int size) {
            return new AllVerifyInfo[size];
        }
    };
}
