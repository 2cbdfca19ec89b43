/*
 * Holds a data list and its Paging bound from the data and paging keys, and carries both through a
 * Parcel: paging, then an item count, then, for a nonempty writable list, the first item's class
 * and the list itself.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zhihu.android.base.util.BundleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZHObjectList<T> implements Parcelable {
    public static final Creator<ZHObjectList> CREATOR = new Creator<ZHObjectList>() {
        @Override
        public ZHObjectList createFromParcel(Parcel source) {
            return new ZHObjectList(source);
        }

        @Override
        public ZHObjectList[] newArray(int size) {
            return new ZHObjectList[size];
        }
    };
    @JsonProperty("data")
    public List<T> data;
    @JsonProperty("paging")
    public Paging paging;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paging, flags);
        // Null data, an empty list and a first item that BundleUtils rejects are all written as
        // count 0, so the reader gets an empty list, never null.
        if (this.data == null || this.data.size() == 0 || !BundleUtils.canWriteToParcel(this.data.get(0))) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.data.size());
        dest.writeSerializable(this.data.get(0).getClass());
        dest.writeList(this.data);
    }

    public ZHObjectList() {
    }

    protected ZHObjectList(Parcel in) {
        this.paging = in.readParcelable(Paging.class.getClassLoader());
        int count = in.readInt();
        if (count == 0) {
            // Collections.emptyList() is immutable, so adding to a list read from a zero count
            // throws UnsupportedOperationException.
            this.data = Collections.emptyList();
            return;
        }
        // Only the first item's class was written, and its loader is used for every item; the
        // count only sizes the ArrayList.
        Class itemClazz = (Class) in.readSerializable();
        this.data = new ArrayList(count);
        in.readList(this.data, itemClazz.getClassLoader());
    }
}
