/*
 * Launch creative stored in Realm and filled by Gson using the @SerializedName keys. It holds
 * text, landing URL, start time, type, a linked image with bytes, and tracking URL lists.
 * SplashActivity reads it only through the realmGet$ accessors from the Realm proxy interface. The
 * FIELD_* constants give the Realm field names for queries.
 */
package com.zhihu.daily.library.model;

import com.google.gson.annotations.SerializedName;

import io.realm.CreativeRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Creative extends RealmObject implements CreativeRealmProxyInterface {
    /**
     * The primary key means Realm holds at most one Creative per id.
     */
    @PrimaryKey
    public String id;
    public String text;
    @SerializedName("landing_url") public String landingUrl;
    /**
     * getString treats this as epoch seconds and formats it as a yy-MM-dd date.
     */
    @SerializedName("start_time") public int startTime;
    public int type;
    /**
     * Read from the JSON key url; SplashActivity shows the default image when this link or its
     * data is null.
     */
    @SerializedName("url") public RealmImage image;
    /**
     * Tracking URLs are wrapped in RealmString so they can be kept in a RealmList.
     */
    @SerializedName("impression_tracks") public RealmList<RealmString> impressionTracks;
    @SerializedName("click_tracks") public RealmList<RealmString> clickTracks;

    /**
     * SplashActivity checks only the editor type; every other value gets the skip-button flow.
     */
    public static final int CREATIVE_TYPE_EDITOR = 0;
    public static final int CREATIVE_TYPE_TIME = 1;
    public static final int CREATIVE_TYPE_BID = 2;

    public static final String FIELD_ID = "id";
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_LANDING_URL = "landingUrl";
    public static final String FIELD_START_TIME = "startTime";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_IMAGE = "image";
    /**
     * Dotted path through the image link, so queries can test the linked RealmImage's data field.
     */
    public static final String FIELD_UNION_IMAGE_DATA = FIELD_IMAGE + ".data";
    public static final String FIELD_IMPRESSION_TRACKS = "impressionTracks";
    public static final String FIELD_CLICK_TRACKS = "clickTracks";

    /**
     * The multiplication by 1000L is done in long, so large second counts do not overflow int. For
     * example, 86400 becomes 86,400,000 ms, one day after the epoch, printed in the default time
     * zone.
     */
    public String getString() {
        return String.format(
                "\nCreative: \n\tid=%s \n\ttype=%s\n\timage=%s\n\ttext=%s\n\tstrt_time=%s\n",
                realmGet$id(), realmGet$type(), realmGet$image(), realmGet$text(), new SimpleDateFormat("yy-MM-dd").format(new Date(realmGet$startTime() * 1000L)));
    }

    @Override
    public RealmList realmGet$clickTracks() {
        return clickTracks;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmImage realmGet$image() {
        return image;
    }

    @Override
    public RealmList realmGet$impressionTracks() {
        return impressionTracks;
    }

    @Override
    public String realmGet$landingUrl() {
        return landingUrl;
    }

    @Override
    public int realmGet$startTime() {
        return startTime;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$clickTracks(RealmList clickTracks) {
        this.clickTracks = clickTracks;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(RealmImage image) {
        this.image = image;
    }

    @Override
    public void realmSet$impressionTracks(RealmList impressionTracks) {
        this.impressionTracks = impressionTracks;
    }

    @Override
    public void realmSet$landingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @Override
    public void realmSet$startTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
