/*
 * Carries an id, an avatar url and a name from JSON. Parceling goes through MaskParcelHelper's
 * writeMaskToParcel and readMaskFromParcel, whose names differ from the plain writeToParcel and
 * readFromParcel used by the neighbouring models.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Mask implements Parcelable {

    @JsonProperty("id")
    public String id;

    @JsonProperty("avatar_url")
    public String avatarUrl;

    @JsonProperty("name")
    public String name;

    public static final Creator<Mask> CREATOR = new Creator<Mask>() {
        @Override
        public Mask createFromParcel(Parcel source) {
            return new Mask(source);
        }

        @Override
        public Mask[] newArray(int size) {
            return new Mask[size];
        }
    };

    public Mask() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order fixed here is the order readMaskFromParcel must follow.
        MaskParcelHelper.writeMaskToParcel(this, out, flags);
    }

    protected Mask(Parcel parcel) {
        // The two helper methods must change together, or fields come back shifted.
        MaskParcelHelper.readMaskFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
