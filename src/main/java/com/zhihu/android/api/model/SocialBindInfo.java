/*
 * Holds string fields for a social-account binding and moves them across Android Parcels. Both
 * writeToParcel and the Parcel constructor delegate to SocialBindInfoParcelHelper, and CREATOR is
 * the entry point the framework uses to rebuild instances.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialBindInfo implements Parcelable {
    /**
     * None of these fields carry JSON annotations, and all of them are null after the no-argument
     * constructor.
     */
    public String accessToken;
    public String avatarUrl;
    public String email;
    public String expired;
    public String grantType;
    public String hint;
    public String id;
    public String name;
    public String phoneNo;
    public String platformName;
    public String refreshToken;
    public String socialId;
    public String url;

    public SocialBindInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SocialBindInfoParcelHelper.writeToParcel(this, parcel, flags);
    }

    /**
     * Must read values in the same order writeToParcel wrote them, and both go through the same
     * helper.
     */
    protected SocialBindInfo(Parcel in) {
        SocialBindInfoParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<SocialBindInfo> CREATOR = new Creator<SocialBindInfo>() {
        @Override
        public SocialBindInfo createFromParcel(Parcel source) {
            return new SocialBindInfo(source);
        }

        @Override
        public SocialBindInfo[] newArray(int size) {
            return new SocialBindInfo[size];
        }
    };
}
