/*
 * Jackson-mapped, Parcelable cover image description with a thumbnail string plus width and
 * height, parceled through CoverInfoParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CoverInfo implements Parcelable {

    /**
     * Package-private, so code outside this package reads it only through getThumbnail.
     */
    @JsonProperty("thumbnail")
    String thumbnail;

    @JsonProperty("width")
    int width;

    @JsonProperty("height")
    int height;


    public CoverInfo() {

    }

    /**
     * Returns "" instead of null, so callers get a non-null string even when the JSON lacked
     * "thumbnail".
     */
    public String getThumbnail() {
        return thumbnail == null ? "" : thumbnail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CoverInfoParcelHelper.writeToParcel(this, dest, flags);
    }

    protected CoverInfo(Parcel in) {
        CoverInfoParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<CoverInfo> CREATOR = new Creator<CoverInfo>() {
        @Override
        public CoverInfo createFromParcel(Parcel source) {
            return new CoverInfo(source);
        }

        @Override
        public CoverInfo[] newArray(int size) {
            return new CoverInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
