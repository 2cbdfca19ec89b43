/*
 * Parcelable value of three nullable strings, type, source and id, which CREATOR rebuilds from a
 * Parcel.
 */
package com.zhihu.android.app.ui.fragment.webview;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
    /**
     * Candidate values for type; only TAG_LIVE is checked here, by isLive.
     */
    public static final String TAG_LIVE = "tag_live";
    public static final String TAG_UNSAFE = "tag_unsafe";
    private String type;
    private String source;
    private String id;

    public Data() {
    }

    public Data(String type, String id){
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLive() {
        // Case-insensitive match against TAG_LIVE; a null type gives false, because
        // equalsIgnoreCase returns false for null.
        return TAG_LIVE.equalsIgnoreCase(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order type, source, id, and the Parcel constructor must read
        // them back in that same order.
        dest.writeString(this.type);
        dest.writeString(this.source);
        dest.writeString(this.id);
    }

    protected Data(Parcel in) {
        this.type = in.readString();
        this.source = in.readString();
        this.id = in.readString();
    }

}
