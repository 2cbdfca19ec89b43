/*
 * Describes one launch ad as stored in Realm and read from JSON by Gson, whose SerializedName keys
 * map the server's snake_case fields. The FIELD_ constants repeat the Java field names for Realm
 * queries, so each must change along with its field. lastShowTime and lastImpressionTimes carry no
 * SerializedName, so Gson maps them only under their Java names.
 */
package com.zhihu.android.sdk.launchad.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LaunchAdInfo extends RealmObject
{
    public static final String FIELD_ID = "id";
    public static final String FIELD_START_TIME = "startTime";
    public static final String FIELD_END_TIME = "endTime";
    public static final String FIELD_MAX_IMPRESSION_TIMES = "maxImpressionTimes";
    public static final String FIELD_LAST_IMPRESSION_TIMES = "lastImpressionTimes";

    public long lastShowTime;

    /* Ad info. */
    @PrimaryKey
    @SerializedName("id")
    public String id;

    public int lastImpressionTimes;

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("landing_url")
    public String landingUrl;

    @SerializedName("description")
    public String description;

    @SerializedName("external_click_url")
    public String externalClickUrl;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("view_interval")
    public long viewInterval;

    @SerializedName("category")
    public String category;

    @SerializedName("max_impression_times")
    public int maxImpressionTimes;

    @SerializedName("za_ad_info")
    public String zaAdInfo;

    /**
     * Tracking URLs are wrapped in RealmString because a RealmList holds Realm objects, not plain
     * strings.
     */
    @SerializedName("impression_tracks")
    public RealmList<RealmString> impressionTracks;

    @SerializedName("click_tracks")
    public RealmList<RealmString> clickTracks;

    @SerializedName("close_tracks")
    public RealmList<RealmString> closeTracks;
}
