/*
 * Jackson-mapped, Parcelable tag pairing a type with a member tag string. It has no Parcel
 * constructor: CREATOR builds an empty instance with the no-argument constructor and fills it
 * through EducationMemberTagParcelHelper.readFromParcel.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EducationMemberTag implements Parcelable {
    @JsonProperty(value = "type")
    public String type;

    @JsonProperty(value = "member_tag")
    public String memberTag;

    public EducationMemberTag() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        EducationMemberTagParcelHelper.writeToParcel(this, dest, flags);
    }

    public static final Creator<EducationMemberTag> CREATOR = new Creator<EducationMemberTag>() {
        @Override
        public EducationMemberTag createFromParcel(Parcel source) {
            // Must read fields in the order writeToParcel writes them through the same helper.
            EducationMemberTag memberTag = new EducationMemberTag();
            EducationMemberTagParcelHelper.readFromParcel(memberTag, source);
            return memberTag;
        }

        @Override
        public EducationMemberTag[] newArray(int size) {
            return new EducationMemberTag[size];
        }
    };
}
