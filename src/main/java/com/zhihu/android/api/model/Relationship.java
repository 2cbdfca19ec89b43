/*
 * Holds a set of relation flags bound from JSON keys, plus voting, myAnswer and reactionType, with
 * no logic of its own. Parcel reading and writing both delegate to RelationshipParcelHelper, so
 * the field order is defined in one place.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Relationship implements Parcelable {

    @JsonProperty("is_author")
    public boolean isAuthor;

    @JsonProperty("is_following")
    public boolean isFollowing;

    @JsonProperty("is_liked")
    public boolean isLiked;

    @JsonProperty("is_thanked")
    public boolean isThanked;

    @JsonProperty("is_anonymous")
    public boolean isAnonymous;

    @JsonProperty("is_favorited")
    public boolean isFavorited;

    @JsonProperty("is_nothelp")
    public boolean isNotHelp;

    /**
     * voting is a plain int taken from the voting key, and nothing here restricts which values it
     * may take.
     */
    @JsonProperty("voting")
    public int voting;

    @JsonProperty("my_answer")
    public MyAnswer myAnswer;

    @JsonProperty("reaction_type")
    public String reactionType;

    @JsonProperty("is_delayed")
    public boolean isDelayed;

    public static final Creator<Relationship> CREATOR = new Creator<Relationship>() {
        @Override
        public Relationship createFromParcel(Parcel in) {
            return new Relationship(in);
        }

        @Override
        public Relationship[] newArray(int size) {
            return new Relationship[size];
        }
    };

    public Relationship() {
    }

    /**
     * Called from CREATOR and has to read back exactly what writeToParcel wrote.
     */
    protected Relationship(Parcel in) {
        RelationshipParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RelationshipParcelHelper.writeToParcel(this, dest, flags);
    }
}
