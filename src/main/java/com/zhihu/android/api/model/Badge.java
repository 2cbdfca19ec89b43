/*
 * Jackson-mapped, Parcelable badge with a type, a description and related SimpleTopic items.
 * Parceling in both directions goes through BadgeParcelHelper, and CREATOR uses the protected
 * Parcel constructor.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Badge implements Parcelable {

    /**
     * Known values of type; type is a plain String, so other values are not rejected.
     */
    public final static String TYPE_IDENTITY = "identity";
    public final static String TYPE_BEST_ANSWERER = "best_answerer";

    @JsonProperty("type")
    public String type;

    @JsonProperty("description")
    public String description;

    /**
     * Null when the JSON omits "topics".
     */
    @JsonProperty("topics")
    public List<SimpleTopic> topics;

    public Badge() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BadgeParcelHelper.writeToParcel(this, dest, flags);
    }

    protected Badge(Parcel in) {
        BadgeParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel source) {
            return new Badge(source);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
}
