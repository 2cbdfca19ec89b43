/*
 * Holds the paging block of a list response and reads cursor values out of its next and previous
 * URLs. Jackson fills the public fields, and getters such as getNextOffset, getNextLimit and
 * getNextAfterId each parse one query parameter of mNext or mPrevious through getValueFromUrl,
 * which turns a null URL or a missing key into an empty string. setNextOffset and
 * setPreviousOffset override the URL offset until they are set back to -1. Parcel reading and
 * writing both go through PagingParcelHelper, so the field order lives in one place.
 */
package com.zhihu.android.api.model;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public class Paging implements Parcelable {

    @JsonProperty("after_id")
    public String afterId;

    @JsonProperty("before_id")
    public String beforeId;

    @JsonProperty("next")
    public String mNext;

    @JsonProperty("previous")
    public String mPrevious;

    @JsonProperty("is_end")
    public boolean isEnd;

    @JsonProperty("limit")
    public String limit;

    @JsonProperty("since_id")
    public String sinceId;

    @JsonProperty("totals")
    public Long totals;

    /**
     * Caller-set next offset, where -1 means unset and getNextOffset falls back to the offset
     * parameter of mNext. Because -1 is the sentinel, an override of -1 cannot be stored.
     */
    private long mCustomNextOffset = -1;

    /**
     * Same sentinel rule as mCustomNextOffset, used by getPreviousOffset.
     */
    private long mCustomPreviousOffset = -1;

    public static final Creator<Paging> CREATOR = new Creator<Paging>() {
        @Override
        public Paging createFromParcel(Parcel in) {
            return new Paging(in);
        }

        @Override
        public Paging[] newArray(int size) {
            return new Paging[size];
        }
    };

    public Paging() {
    }

    public String getPrevious() {
        return mPrevious;
    }

    public String getNext() {
        return mNext;
    }

    public Long getTotals() {
        return totals;
    }

    public String getPreviousBeforeId() {
        return getValueFromUrl(mPrevious, "before_id");
    }

    public String getNextAfterId() {
        return getValueFromUrl(mNext, "after_id");
    }

    public void setPreviousOffset(long previousOffset) {
        mCustomPreviousOffset = previousOffset;
    }

    /**
     * Example: with no override and a previous URL whose query is offset=40&limit=20, this returns
     * 40. A null URL, a missing key or a non-numeric value makes parseLong throw, and the result
     * is 0.
     */
    public long getPreviousOffset() {
        if (mCustomPreviousOffset != -1L) {
            return mCustomPreviousOffset;
        }
        try {
            return Long.parseLong(getValueFromUrl(mPrevious, "offset"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setNextOffset(long nextOffset) {
        mCustomNextOffset = nextOffset;
    }

    /**
     * Works like getPreviousOffset but on mNext. The IllegalArgumentException catch also covers
     * the NumberFormatException that parseLong throws for an empty or bad value.
     */
    public long getNextOffset() {
        if (mCustomNextOffset != -1) {
            return mCustomNextOffset;
        }
        try {
            return Long.parseLong(getValueFromUrl(mNext, "offset"));
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public String getNextBeforeId() {
        return getValueFromUrl(mNext, "before_id");
    }

    /**
     * Reads since_id from the next URL's query, not from the sinceId field bound from JSON.
     */
    public String getSinceId() {
        return getValueFromUrl(mNext, "since_id");
    }

    public int getPreviousLimit() {
        try {
            return Integer.parseInt(getValueFromUrl(mPrevious, "limit"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A missing or non-numeric limit gives 0, so callers cannot tell it apart from an explicit
     * limit=0.
     */
    public int getNextLimit() {
        try {
            return Integer.parseInt(getValueFromUrl(mNext, "limit"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Map<String, String> getPreviousQueryMap() {
        Map<String, String> map = new LinkedHashMap<>();
        if (mPrevious == null) {
            return map;
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);

        sanitizer.parseUrl(mPrevious);
        for (UrlQuerySanitizer.ParameterValuePair pair : sanitizer.getParameterList()) {
            map.put(pair.mParameter, pair.mValue);
        }
        return map;
    }

    /**
     * Returns every query parameter of mNext in URL order. A repeated key keeps its last value,
     * and a null URL gives an empty map that the caller can still modify.
     */
    public Map<String, String> getNextQueryMap() {
        Map<String, String> map = new LinkedHashMap<>();
        if (mNext == null) {
            return map;
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);

        sanitizer.parseUrl(mNext);
        for (UrlQuerySanitizer.ParameterValuePair pair : sanitizer.getParameterList()) {
            map.put(pair.mParameter, pair.mValue);
        }
        return map;
    }

    /**
     * Shared by all the single-parameter getters. It never returns null, so callers can parse or
     * compare the result without a null check.
     */
    private String getValueFromUrl(String url, String key) {
        if (url == null) {
            return "";
        }
        String value = Uri.parse(url).getQueryParameter(key);
        return value == null ? "" : value;
    }

    /**
     * Copies the JSON-bound fields only. The copy starts with both custom offsets at -1, so its
     * offset getters read from the URLs.
     */
    public Paging copy() {
        Paging copy = new Paging();
        copy.mPrevious = this.mPrevious;
        copy.mNext = this.mNext;
        copy.isEnd = this.isEnd;
        copy.beforeId = this.beforeId;
        copy.afterId = this.afterId;
        copy.limit = this.limit;
        copy.sinceId = this.sinceId;
        copy.totals = this.totals;
        return copy;
    }

    public static Paging empty() {
        return new Paging();
    }

    protected Paging(Parcel in) {
        PagingParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PagingParcelHelper.writeToParcel(this, dest, flags);
    }
}
