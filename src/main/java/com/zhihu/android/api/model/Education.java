/*
 * Jackson-mapped, Parcelable education entry: school and major as SimpleTopic objects, a diploma
 * string, and entrance and graduation years. Both parcel directions are delegated to
 * EducationParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Education implements Parcelable {

    /**
     * School and major are nested objects and stay null when absent from the JSON.
     */
    @JsonProperty("school")
    public SimpleTopic school;

    @JsonProperty("major")
    public SimpleTopic major;

    @JsonProperty("diploma")
    public String diploma;

    /**
     * Years are Strings, not numbers, so they are stored as sent and are not range-checked.
     */
    @JsonProperty("entrance_year")
    public String entrance_year; //入学年份

    @JsonProperty("graduation_year")
    public String graduation_year; //毕业年份


    public Education() {

    }

    protected Education(Parcel in) {
        EducationParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        EducationParcelHelper.writeToParcel(this, dest, flags);
    }

    public static final Creator<Education> CREATOR = new Creator<Education>() {
        @Override
        public Education createFromParcel(Parcel source) {
            return new Education(source);
        }

        @Override
        public Education[] newArray(int size) {
            return new Education[size];
        }
    };
}
