/*
 * Groups up to four VideoSource entries: hd, ld and sd, each annotated for both Jackson and
 * google-api-client, plus a local entry that carries only @Key. The fields are package-private, so
 * callers outside the package use the getters and setters. Parceling is handed to
 * InlinePlayListParcelHelper in both directions.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.api.client.util.Key;

public class InlinePlayList implements Parcelable {

    @JsonProperty("hd")
    @Key("hd")
    VideoSource hd;

    @JsonProperty("ld")
    @Key("ld")
    VideoSource ld;

    @JsonProperty("sd")
    @Key("sd")
    VideoSource sd;

    @Key("local")
    VideoSource local;

    public InlinePlayList() {

    }

    public static final Creator<InlinePlayList> CREATOR = new Creator<InlinePlayList>() {
        @Override
        public InlinePlayList createFromParcel(Parcel source) {
            return new InlinePlayList(source);
        }

        @Override
        public InlinePlayList[] newArray(int size) {
            return new InlinePlayList[size];
        }
    };

    public VideoSource getHd() {
        return hd;
    }

    public void setHd(VideoSource hd) {
        this.hd = hd;
    }

    public VideoSource getLd() {
        return ld;
    }

    public void setLd(VideoSource ld) {
        this.ld = ld;
    }

    public VideoSource getSd() {
        return sd;
    }

    public void setSd(VideoSource sd) {
        this.sd = sd;
    }

    // Only sources whose url is a "file:" url are accepted
    public void setLocal(VideoSource local) {
        // The checks run in order (null source, then null url, then the prefix), so none of them
        // dereferences null. A rejected value is ignored rather than clearing the field. For
        // example, setLocal(null) or a url starting "http:" leaves any earlier local source in
        // place.
        if (local != null && local.getUrl() != null && local.getUrl().startsWith("file:")) {
            this.local = local;
        }
    }

    public VideoSource getLocal() {
        return local;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InlinePlayListParcelHelper.writeToParcel(this, parcel, flags);
    }

    protected InlinePlayList(Parcel parcel) {
        InlinePlayListParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
