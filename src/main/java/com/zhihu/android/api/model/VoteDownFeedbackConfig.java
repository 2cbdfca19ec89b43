/*
 * Holds a name, a reason_id and an integer sort value bound from JSON, orders instances by sort,
 * and hands its Parcel writing and reading to VoteDownFeedbackConfigParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VoteDownFeedbackConfig implements Parcelable, Comparable<VoteDownFeedbackConfig> {
    public static final Creator<VoteDownFeedbackConfig> CREATOR = new Creator<VoteDownFeedbackConfig>() {
        @Override
        public VoteDownFeedbackConfig createFromParcel(Parcel parcel) {
            return new VoteDownFeedbackConfig(parcel);
        }

        @Override
        public VoteDownFeedbackConfig[] newArray(int size) {
            return new VoteDownFeedbackConfig[size];
        }
    };
    @JsonProperty("name")
    public String name;
    @JsonProperty("reason_id")
    public String reason_id;
    @JsonProperty("sort")
    public int sort;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(VoteDownFeedbackConfig another) {
        // Ascending by sort: a sort of 2 against 5 gives -3, so the first comes earlier when a
        // list is sorted; equal sort values give 0 whatever the names are.
        return this.sort - another.sort;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        VoteDownFeedbackConfigParcelHelper.writeToParcel(this, dest, flags);
    }

    public VoteDownFeedbackConfig() {
    }

    protected VoteDownFeedbackConfig(Parcel in) {
        VoteDownFeedbackConfigParcelHelper.readFromParcel(this, in);
    }
}
