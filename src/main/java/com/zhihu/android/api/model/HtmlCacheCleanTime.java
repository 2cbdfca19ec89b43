/*
 * Wraps a single long parsed from the JSON key "html_clean_time" and makes it parcelable. Both
 * directions go through HtmlCacheCleanTimeParcelHelper, and the creator allocates an empty
 * instance before the helper reads into it.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HtmlCacheCleanTime implements Parcelable {

    public static final Creator<HtmlCacheCleanTime> CREATOR = new Creator<HtmlCacheCleanTime>() {
        @Override
        public HtmlCacheCleanTime createFromParcel(Parcel source) {
            HtmlCacheCleanTime htmlCacheCleanTimeEntity = new HtmlCacheCleanTime();
            HtmlCacheCleanTimeParcelHelper.readFromParcel(htmlCacheCleanTimeEntity, source);
            return htmlCacheCleanTimeEntity;
        }

        @Override
        public HtmlCacheCleanTime[] newArray(int size) {
            return new HtmlCacheCleanTime[size];
        }
    };

    /**
     * Primitive long, so it stays 0 on an instance nobody has set, for example one made by the
     * default constructor.
     */
    @JsonProperty("html_clean_time")
    public long htmlCleanTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        HtmlCacheCleanTimeParcelHelper.writeToParcel(this, dest, flags);
    }
}
