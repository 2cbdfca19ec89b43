/*
 * Writes an ImageItem's isLocal flag as one byte followed by its url, so readItem must read them
 * back in that same order.
 */
package com.zhihu.android.app.ui.widget.adapter;

import android.os.Parcel;

class ImageItemParcelHelper {

    static void writeItem(ImageViewerAdapter.ImageItem item, Parcel dest, int flags) {
        dest.writeByte((byte) (item.isLocal ? 1 : 0));
        dest.writeString(item.url);
    }

    static void readItem(ImageViewerAdapter.ImageItem item, Parcel in) {
        item.isLocal = in.readByte() == 1;
        item.url = in.readString();
    }
}
