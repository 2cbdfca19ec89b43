/*
 * Records one answer id and a deletion flag from JSON, and parcels both through
 * MyAnswerParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MyAnswer implements Parcelable {

    @JsonProperty("answer_id")
    public long answerId;

    @JsonProperty("is_deleted")
    public boolean isDeleted;

    public static final Creator<MyAnswer> CREATOR = new Creator<MyAnswer>() {
        @Override
        public MyAnswer createFromParcel(Parcel source) {
            return new MyAnswer(source);
        }

        @Override
        public MyAnswer[] newArray(int size) {
            return new MyAnswer[size];
        }
    };

    public MyAnswer() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        MyAnswerParcelHelper.writeToParcel(this, out, flags);
    }

    protected MyAnswer(Parcel parcel) {
        MyAnswerParcelHelper.readFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
