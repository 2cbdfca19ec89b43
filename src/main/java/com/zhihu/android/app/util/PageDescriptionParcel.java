/*
 * Writes a PageDescription's five fields to a Parcel and reads them back. Both methods must keep
 * the same order and types: router, title, tag, cover, then createDate. A Parcel stores values
 * only by position.
 */
package com.zhihu.android.app.util;

import android.os.Parcel;

class PageDescriptionParcel {

    static void writePageDescription(PageDescription description, Parcel dest, int flags) {
        dest.writeString(description.router);
        dest.writeString(description.title);
        dest.writeString(description.tag);
        dest.writeString(description.cover);
        dest.writeLong(description.createDate);
    }

    static void readPageDescription(PageDescription description, Parcel in) {
        description.router = in.readString();
        description.title = in.readString();
        description.tag = in.readString();
        description.cover = in.readString();
        description.createDate = in.readLong();
    }
}
