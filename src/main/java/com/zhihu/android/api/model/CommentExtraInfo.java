/*
 * Jackson-mapped, Parcelable extra info for a comment holding one source string, with both parcel
 * directions delegated to CommentExtraInfoParcelHelper.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CommentExtraInfo implements Parcelable {

    /**
     * One known value of source; source is a plain String and may hold other values or be null.
     */
    public static final String SOURCE_REPIN = "repin";

    @JsonProperty("source")
    public String source;

    public CommentExtraInfo() {}

    /**
     * Reads in the order the helper writes in writeToParcel; CREATOR calls this.
     */
    protected CommentExtraInfo(Parcel in) {
        CommentExtraInfoParcelHelper.readFromParcel(this, in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CommentExtraInfoParcelHelper.writeToParcel(this, dest, flags);
    }

    public static final Creator<CommentExtraInfo> CREATOR = new Creator<CommentExtraInfo>() {
        @Override
        public CommentExtraInfo createFromParcel(Parcel source) {
            return new CommentExtraInfo(source);
        }

        @Override
        public CommentExtraInfo[] newArray(int size) {
            return new CommentExtraInfo[size];
        }
    };
}
