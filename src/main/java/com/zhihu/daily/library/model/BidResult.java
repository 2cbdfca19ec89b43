/*
 * Gson-mapped bid response holding an id plus impression and click tracking URL lists, read from
 * snake_case JSON keys.
 */
package com.zhihu.daily.library.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BidResult {
    public String id;

    @SerializedName("impression_tracks")
    public List<String> impressionTracks;

    @SerializedName("click_tracks")
    public List<String> clickTracks;

    @Override
    public String toString() {
        return String.format("\nBidResult: %s", id);
    }
}
