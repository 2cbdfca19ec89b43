/*
 * Jackson-mapped, Parcelable challenge holding its type string and a hint, with both parcel
 * directions delegated to ChallengeParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Challenge implements Parcelable {
    /**
     * Kept as a free String; this class defines no set of allowed types.
     */
    @JsonProperty("challenge_type")
    public String challengeType;

    @JsonProperty("hint")
    public String hint;

    public Challenge() {
    }

    /**
     * Called by CREATOR; must read fields in the order ChallengeParcelHelper.writeToParcel writes
     * them.
     */
    protected Challenge(Parcel in) {
        ChallengeParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ChallengeParcelHelper.writeToParcel(this, dest, flags);
    }

    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel source) {
            return new Challenge(source);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };
}
