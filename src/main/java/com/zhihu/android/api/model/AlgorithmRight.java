/*
 * Jackson-mapped, Parcelable holder of a single String switch, sarcasm, which is written and read
 * directly as one string.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AlgorithmRight implements Parcelable {

    /**
     * Expected values for sarcasm; the field is a plain String, so a payload can carry any other
     * value or none.
     */
    public final static String NONE = "none";
    public final static String OFF = "off";
    public final static String LOW = "low";
    public final static String HIGH = "high";

    @JsonProperty("sarcasm")
    public String sarcasm; //阴阳怪气开关，取值为"none, off, low, high"

    /**
     * Reads the one string writeToParcel writes; a null sarcasm survives the round trip as null.
     */
    protected AlgorithmRight(Parcel in) {
        sarcasm = in.readString();
    }

    public AlgorithmRight() {
    }

    public static final Creator<AlgorithmRight> CREATOR = new Creator<AlgorithmRight>() {
        @Override
        public AlgorithmRight createFromParcel(Parcel in) {
            return new AlgorithmRight(in);
        }

        @Override
        public AlgorithmRight[] newArray(int size) {
            return new AlgorithmRight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sarcasm);
    }
}
