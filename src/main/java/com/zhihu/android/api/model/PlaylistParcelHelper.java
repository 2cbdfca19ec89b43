/*
 * Serializes a Playlist's stream description through a Parcel. Its numeric properties are boxed
 * Integers that may be null, so each is preceded by a presence byte. readFromParcel reads the same
 * sequence back, restoring null where the marker is 0.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class PlaylistParcelHelper {
    static void writeToParcel(Playlist instance, Parcel out, int flags) {
        out.writeString(instance.url);
        out.writeString(instance.format);
        // Each nullable Integer writes a marker and then the int only when present. With bitrate
        // null and height 720, the stream holds 0 for bitrate, then 1 and 720 for height.
        out.writeByte((byte) (instance.bitrate != null ? 1 : 0));
        if (instance.bitrate != null) {
            out.writeInt(instance.bitrate);
        }
        out.writeByte((byte) (instance.height != null ? 1 : 0));
        if (instance.height != null) {
            out.writeInt(instance.height);
        }
        out.writeByte((byte) (instance.width != null ? 1 : 0));
        if (instance.width != null) {
            out.writeInt(instance.width);
        }
        out.writeByte((byte) (instance.fps != null ? 1 : 0));
        if (instance.fps != null) {
            out.writeInt(instance.fps);
        }
        out.writeByte((byte) (instance.duration != null ? 1 : 0));
        if (instance.duration != null) {
            out.writeInt(instance.duration);
        }
        // quality is a plain string placed between the nullable ints; moving it on one side would
        // make the next presence byte be read from the wrong position.
        out.writeString(instance.quality);
        out.writeByte((byte) (instance.size != null ? 1 : 0));
        if (instance.size != null) {
            out.writeInt(instance.size);
        }
    }

    static void readFromParcel(Playlist instance, Parcel in) {
        instance.url = in.readString();
        instance.format = in.readString();
        // A marker other than 1 leaves the int unread and sets the field to null, keeping the
        // reader aligned with what was written.
        if (in.readByte() == 1) {
            instance.bitrate = in.readInt();
        } else {
            instance.bitrate = null;
        }
        if (in.readByte() == 1) {
            instance.height = in.readInt();
        } else {
            instance.height = null;
        }
        if (in.readByte() == 1) {
            instance.width = in.readInt();
        } else {
            instance.width = null;
        }
        if (in.readByte() == 1) {
            instance.fps = in.readInt();
        } else {
            instance.fps = null;
        }
        if (in.readByte() == 1) {
            instance.duration = in.readInt();
        } else {
            instance.duration = null;
        }
        instance.quality = in.readString();
        if (in.readByte() == 1) {
            instance.size = in.readInt();
        } else {
            instance.size = null;
        }
    }
}
