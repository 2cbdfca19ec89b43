/*
 * Carries two integer values parsed from "status" and "showcase_permission", with parceling done
 * by MCNUserInfoParcelHelper in both directions.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MCNUserInfo implements Parcelable {

    @JsonProperty("status")
    public int status;

    @JsonProperty("showcase_permission")
    public int showCasePermission;

    public static final Creator<MCNUserInfo> CREATOR = new Creator<MCNUserInfo>() {
        @Override
        public MCNUserInfo createFromParcel(Parcel source) {
            return new MCNUserInfo(source);
        }

        @Override
        public MCNUserInfo[] newArray(int size) {
            return new MCNUserInfo[size];
        }
    };

    public MCNUserInfo() {

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        MCNUserInfoParcelHelper.writeToParcel(this, out, flags);
    }

    protected MCNUserInfo(Parcel parcel) {
        // Called only from CREATOR. The helper's read has to follow the order of its write.
        MCNUserInfoParcelHelper.readFromParcel(this, parcel);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
