/*
 * Describes a page by router path, title, tag and cover, stamped with a creation time in
 * milliseconds. Jackson maps the fields by their JSON names. The Parcelable side hands both
 * writing and reading to PageDescriptionParcel, so the parcel's field order is defined there. Both
 * public constructors stamp createDate with the current time, while the parcel constructor leaves
 * it to PageDescriptionParcel.
 */
package com.zhihu.android.app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PageDescription implements Parcelable {
    @JsonProperty("router")
    String router;

    // 页面标题
    @JsonProperty("title")
    String title;

    @JsonProperty("tag")
    String tag;

    @JsonProperty("cover")
    String cover;

    /**
     * Has a getter but no setter, so only Jackson or parcel reading can change it after
     * construction.
     */
    @JsonProperty("createDate")
    long createDate;

    public PageDescription(String path, String title, String tag, String cover) {
        this.router = path;
        this.title = title;
        this.tag = tag;
        this.cover = cover;
        this.createDate = System.currentTimeMillis();;
    }

    /**
     * Jackson can build the object through this constructor. A createDate present in the JSON then
     * replaces this timestamp.
     */
    public PageDescription() {
        this.createDate = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "router:" + router + "title:" + title + "tag:" + tag + "cover" + cover;
    }

    public long getCreateDate() {
        return this.createDate;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PageDescriptionParcel.writePageDescription(this, dest, flags);
    }

    /**
     * Raw Creator whose overrides forward to the typed readFrom and newArrayOf helpers.
     */
    public static final Creator<PageDescription> CREATOR = new Creator() {

        public PageDescription readFrom(Parcel source) {
            return new PageDescription(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFrom(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public PageDescription[] newArrayOf(int size) {
            return new PageDescription[size];
        }
    };

    /**
     * Starts with every field at its default value and lets PageDescriptionParcel fill them from
     * the parcel.
     */
    protected PageDescription(Parcel in) {
        PageDescriptionParcel.readPageDescription(this, in);
    }
}
