/*
 * Pairs two SimpleTopic values taken from the JSON keys "company" and "job", and moves them across
 * Android Parcels by handing both directions to EmploymentParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Employment implements Parcelable {

    @JsonProperty("company")
    public SimpleTopic company;
    @JsonProperty("job")
    public SimpleTopic job;

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of the requested size whose slots are null.
     */
    public static final Creator<Employment> CREATOR = new Creator<Employment>() {
        @Override
        public Employment createFromParcel(Parcel source) {
            return new Employment(source);
        }

        @Override
        public Employment[] newArray(int size) {
            return new Employment[size];
        }
    };

    public Employment() {
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        EmploymentParcelHelper.writeToParcel(this, out, flags);
    }

    protected Employment(Parcel parcel) {
        // The helper must read fields in the same order its write used, since a Parcel is consumed
        // sequentially.
        EmploymentParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
