/*
 * Serialises a Token into a Parcel and restores it in the same field order. The nullable
 * expiresInSeconds is written as a presence byte followed, only when present, by a long; every
 * other field takes a fixed slot. The nested cookie uses the caller's flags.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class TokenParcelHelper {
    static void writeToParcel(Token object, Parcel parcel, int flags) {
        parcel.writeLong(object.userId);
        parcel.writeString(object.uid);
        parcel.writeString(object.accessToken);
        parcel.writeString(object.tokenType);
        // Marker 1 means a long follows and 0 means nothing follows. A null is skipped, because
        // unboxing it for writeLong would throw.
        parcel.writeByte((byte)(object.expiresInSeconds!=null ? 1 : 0));
        if(object.expiresInSeconds!=null)
            parcel.writeLong(object.expiresInSeconds);
        parcel.writeString(object.refreshToken);
        parcel.writeString(object.scope);
        parcel.writeParcelable(object.cookie, flags);
        parcel.writeString(object.unlockTicket);
        // lockIn is a primitive long, so it always takes its slot even when unset.
        parcel.writeLong(object.lockIn);
    }

    static void readFromParcel(Token object, Parcel parcel) {
        object.userId = parcel.readLong();
        object.uid = parcel.readString();
        object.accessToken = parcel.readString();
        object.tokenType = parcel.readString();
        // Reads the long only after marker 1. Otherwise nothing was written, so no bytes are
        // consumed and the field is set to null.
        if(parcel.readByte() == 1)
            object.expiresInSeconds = parcel.readLong();
        else
            object.expiresInSeconds = null;
        object.refreshToken = parcel.readString();
        object.scope = parcel.readString();
        object.cookie = parcel.readParcelable(Cookie.class.getClassLoader());
        object.unlockTicket = parcel.readString();
        object.lockIn = parcel.readLong();
    }
}
