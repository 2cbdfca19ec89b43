/*
 * Carries five medal strings parsed from JSON keys and moves them across Android Parcels through
 * ExposedMedalParcelHelper. There is no Parcel constructor: the creator builds an empty instance
 * with the implicit no-arg constructor and lets the helper fill it.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExposedMedal implements Parcelable {

    @JsonProperty("avatar_url")
    public String avatarUrl;

    @JsonProperty("medal_id")
    public String medalId;

    @JsonProperty("description")
    public String description;

    @JsonProperty("medal_name")
    public String medalName;

    @JsonProperty("mini_avatar_url")
    public String miniAvatarUrl;

    public static final Creator<ExposedMedal> CREATOR = new Creator<ExposedMedal>() {

        @Override
        public ExposedMedal createFromParcel(Parcel source) {
            ExposedMedal medal = new ExposedMedal();
            // Each String field stays null until the helper assigns it, so the reader must consume
            // what writeToParcel wrote, in the same order.
            ExposedMedalParcelHelper.readFromParcel(medal, source);
            return medal;
        }

        @Override
        public ExposedMedal[] newArray(int size) {
            return new ExposedMedal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ExposedMedalParcelHelper.writeToParcel(this, parcel, flags);
    }
}
