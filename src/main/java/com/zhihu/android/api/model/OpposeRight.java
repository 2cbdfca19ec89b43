/*
 * Holds a status string and a score string from JSON, plus five String constants for callers to
 * compare against. The two fields are parceled through OpposeRightParcelHelper, with the creator
 * filling an empty instance rather than using a Parcel constructor.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OpposeRight implements Parcelable {

    public static final Creator<OpposeRight> CREATOR = new Creator<OpposeRight>() {
        @Override
        public OpposeRight createFromParcel(Parcel source) {
            OpposeRight opposeRight = new OpposeRight();
            OpposeRightParcelHelper.readFromParcel(opposeRight, source);
            return opposeRight;
        }

        @Override
        public OpposeRight[] newArray(int size) {
            return new OpposeRight[size];
        }
    };

    /**
     * Compare these with equals rather than ==, since parsed or unparceled strings may be separate
     * objects.
     */
    public static final String OFF = "off";
    public static final String NONE = "none";
    public static final String LOW = "low";
    public static final String HIGH = "high";
    public static final String ON = "on";

    @JsonProperty("status")
    public String status;

    @JsonProperty("score")
    public String score;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        OpposeRightParcelHelper.writeToParcel(this, dest, flags);
    }
}
