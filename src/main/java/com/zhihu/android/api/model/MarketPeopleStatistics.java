/*
 * Bundles three nested groups of figures, each under its own JSON key: boolean flags in Entry,
 * live counts in Live and album counts in Remix. The outer class and all three nested classes are
 * parcelable. Each of the four classes has its own Creator, its own protected Parcel constructor
 * and its own helper. The outer class holds the groups as public references.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MarketPeopleStatistics implements Parcelable {

    /**
     * These three references are null on a default-constructed instance, so readers should check
     * them before dereferencing.
     */
    @JsonProperty("entry")
    public Entry entry;

    @JsonProperty("live")
    public Live live;

    @JsonProperty("remix")
    public Remix remix;

    public static final Creator<MarketPeopleStatistics> CREATOR = new Creator<MarketPeopleStatistics>() {
        @Override
        public MarketPeopleStatistics createFromParcel(Parcel source) {
            return new MarketPeopleStatistics(source);
        }

        @Override
        public MarketPeopleStatistics[] newArray(int size) {
            return new MarketPeopleStatistics[size];
        }
    };

    public MarketPeopleStatistics() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        MarketPeopleStatisticsParcelHelper.writeToParcel(this, out, flags);
    }

    protected MarketPeopleStatistics(Parcel parcel) {
        MarketPeopleStatisticsParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four boolean switches read from "album", "live", "ebook" and "infinity", each false until
     * set.
     */
    public static class Entry implements Parcelable {

        @JsonProperty("album")
        public boolean album;

        @JsonProperty("live")
        public boolean live;

        @JsonProperty("ebook")
        public boolean ebook;

        @JsonProperty("infinity")
        public boolean infinity;


        public static final Creator<Entry> CREATOR = new Creator<Entry>() {
            // Reads through Entry's own constructor and helper, not the outer class's, so an Entry
            // can be parceled on its own.
            @Override
            public Entry createFromParcel(Parcel source) {
                return new Entry(source);
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
            }
        };

        public Entry() {
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            MarketPeopleStatisticsEntryParcelHelper.writeToParcel(this, out, flags);
        }

        protected Entry(Parcel parcel) {
            // Protected, so only CREATOR, subclasses and same-package code build an Entry from a
            // parcel.
            MarketPeopleStatisticsEntryParcelHelper.readFromParcel(this, parcel);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Four int counts, each 0 until set, parceled by MarketPeopleStatisticsLiveParcelHelper.
     */
    public static class Live implements Parcelable {

        @JsonProperty("hosted_live_count")
        public int hostedLiveCount;

        @JsonProperty("participated_live_count")
        public int participatedLiveCount;

        /**
         * The field name and the key "can_audition_open_count" differ in word order, so only this
         * annotation links them and the key must stay as written.
         */
        @JsonProperty("can_audition_open_count")
        public int canOpenAuditionLiveCount;

        @JsonProperty("no_feedback_live_count")
        public int noFeedbackLiveCount;

        public static final Creator<Live> CREATOR = new Creator<Live>() {
            @Override
            public Live createFromParcel(Parcel source) {
                return new Live(source);
            }

            @Override
            public Live[] newArray(int size) {
                return new Live[size];
            }
        };

        public Live() {
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            MarketPeopleStatisticsLiveParcelHelper.writeToParcel(this, out, flags);
        }

        protected Live(Parcel parcel) {
            MarketPeopleStatisticsLiveParcelHelper.readFromParcel(this, parcel);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Four int album and track counts, each 0 until set, parceled by their own Remix helper.
     */
    public static class Remix implements Parcelable {

        @JsonProperty("hosted_album_count")
        public int hostedAlbumCount;

        @JsonProperty("participated_album_count")
        public int participatedAlbumCount;

        @JsonProperty("interested_album_count")
        public int interestedAlbumCount;

        @JsonProperty("album_new_track_count")
        public int albumNewTrackCount;

        public static final Creator<Remix> CREATOR = new Creator<Remix>() {
            @Override
            public Remix createFromParcel(Parcel source) {
                return new Remix(source);
            }

            @Override
            public Remix[] newArray(int size) {
                return new Remix[size];
            }
        };

        public Remix() {
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Adding a field to Remix means changing both this helper's write and its read,
            // keeping the same order in each.
            MarketPeopleStatisticsRemixParcelHelper.writeToParcel(this, out, flags);
        }

        protected Remix(Parcel parcel) {
            MarketPeopleStatisticsRemixParcelHelper.readFromParcel(this, parcel);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
