/*
 * Holds a reviewing flag, two tip strings and a type string bound from JSON.
 * ReviewInfoParcelHelper handles both Parcel directions, so the field order is kept in one place.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReviewInfo implements Parcelable {

    /**
     * Named values for type. The field is a free string and is not limited to these two.
     */
    public static final String TYPE_CREATE = "create";
    public static final String TYPE_UPDATE = "update";

    @JsonProperty("is_reviewing")
    public boolean reviewing;

    @JsonProperty("tips")
    public String tips;

    @JsonProperty("edit_tips")
    public String editTips;

    @JsonProperty("type")
    public String type;

    public static final Creator<ReviewInfo> CREATOR = new Creator<ReviewInfo>() {
        @Override
        public ReviewInfo createFromParcel(Parcel in) {
            return new ReviewInfo(in);
        }

        @Override
        public ReviewInfo[] newArray(int size) {
            return new ReviewInfo[size];
        }
    };

    public ReviewInfo() {
    }

    protected ReviewInfo(Parcel in) {
        ReviewInfoParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ReviewInfoParcelHelper.writeToParcel(this, dest, flags);
    }
}
