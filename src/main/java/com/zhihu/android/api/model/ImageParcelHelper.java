/*
 * Parcels an Image's hash string and its width and height ints, followed by a run of strings, and
 * rebuilds them in the identical order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class ImageParcelHelper {
    static void writeToParcel(Image instance, Parcel out, int flags){
        out.writeString(instance.hash);
        out.writeInt(instance.width);
        out.writeInt(instance.height);
        // Seven strings follow in a row, token through watermark. Because they share a type,
        // reading them out of order raises no error and only swaps values, so this sequence and
        // readFromParcel must be edited together.
        out.writeString(instance.token);
        out.writeString(instance.url);
        out.writeString(instance.format);
        out.writeString(instance.watermarkSrc);
        out.writeString(instance.privateWatermarkSrc);
        out.writeString(instance.originalSrc);
        out.writeString(instance.watermark);
    }

    static void readFromParcel(Image instance, Parcel in) {
        instance.hash = in.readString();
        instance.width = in.readInt();
        instance.height = in.readInt();
        instance.token = in.readString();
        instance.url = in.readString();
        instance.format = in.readString();
        instance.watermarkSrc = in.readString();
        instance.privateWatermarkSrc = in.readString();
        instance.originalSrc = in.readString();
        instance.watermark = in.readString();
    }
}
