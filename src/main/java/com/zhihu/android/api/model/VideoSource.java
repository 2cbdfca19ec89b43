/*
 * Describes one video source by height, width and url. Both Jackson and the Google API client can
 * read it from JSON, and VideoSourceParcelHelper copies it to and from Parcels.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.api.client.util.Key;

public class VideoSource implements Parcelable {

    public VideoSource() {
    }

    @JsonProperty("height")
    @Key("height")
    Integer height;

    @JsonProperty("width")
    @Key("width")
    Integer width;

    @JsonProperty("url")
    @Key("url")
    String url;

    /**
     * Returns a boxed Integer that is null when height was never set, and assigning it to an int
     * unboxes it and throws NullPointerException.
     */
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        VideoSourceParcelHelper.writeToParcel(this, parcel, flags);
    }

    protected VideoSource(Parcel in) {
        VideoSourceParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<VideoSource> CREATOR = new Creator<VideoSource>() {
        @Override
        public VideoSource createFromParcel(Parcel source) {
            return new VideoSource(source);
        }

        @Override
        public VideoSource[] newArray(int size) {
            return new VideoSource[size];
        }
    };
}
