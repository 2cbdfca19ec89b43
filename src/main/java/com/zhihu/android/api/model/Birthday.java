/*
 * Jackson-mapped, Parcelable birthday with separate year, month and day parts, parceled through
 * BirthdayParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Birthday implements Parcelable {

    /**
     * Boxed Integer, so a part missing from the JSON stays null instead of becoming 0, and readers
     * must check each part for null.
     */
    @JsonProperty(value= "year")
    public Integer year;

    @JsonProperty(value= "month")
    public Integer month;

    @JsonProperty(value= "day")
    public Integer day;


    public Birthday() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BirthdayParcelHelper.writeToParcel(this, dest, flags);
    }

    /**
     * Reads in the order the helper writes.
     */
    protected Birthday(Parcel in) {
        BirthdayParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
        @Override
        public Birthday createFromParcel(Parcel source) {
            return new Birthday(source);
        }

        @Override
        public Birthday[] newArray(int size) {
            return new Birthday[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
