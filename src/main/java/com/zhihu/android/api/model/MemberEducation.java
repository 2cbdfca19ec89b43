package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Final, so no subclass can add parceled state. The topic objects and the name strings come from
 * separate JSON keys, and each stays null when its key is absent.
 */
public final class MemberEducation implements Parcelable {

    @JsonProperty("major")
    public SimpleTopic major;

    @JsonProperty("school")
    public SimpleTopic school;

    @JsonProperty("major_name")
    public String majorName;

    @JsonProperty("school_name")
    public String schoolName;

    public static final Creator<MemberEducation> CREATOR = new Creator<MemberEducation>() {
        @Override
        public MemberEducation createFromParcel(Parcel source) {
            return new MemberEducation(source);
        }

        @Override
        public MemberEducation[] newArray(int size) {
            return new MemberEducation[size];
        }
    };

    public MemberEducation() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        MemberEducationParcelHelper.writeMemberEducationToParcel(this, out, flags);
    }

    /**
     * Read order must match writeMemberEducationToParcel.
     */
    protected MemberEducation(Parcel parcel) {
        MemberEducationParcelHelper.readMemberEducationFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
