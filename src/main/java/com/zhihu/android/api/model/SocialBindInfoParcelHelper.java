/*
 * Writes the thirteen string fields of a SocialBindInfo into a Parcel and reads them back in the
 * same order. Because every slot is a string, a misplaced field would not fail; it would quietly
 * land in the wrong property.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class SocialBindInfoParcelHelper {
    static void writeToParcel(SocialBindInfo object, Parcel parcel, int flags) {
        // writeString accepts null, and readString returns it, so missing values stay null after
        // the round trip.
        parcel.writeString(object.id);
        parcel.writeString(object.hint);
        parcel.writeString(object.name);
        parcel.writeString(object.avatarUrl);
        parcel.writeString(object.platformName);
        parcel.writeString(object.email);
        parcel.writeString(object.phoneNo);
        parcel.writeString(object.url);
        parcel.writeString(object.grantType);
        parcel.writeString(object.accessToken);
        parcel.writeString(object.refreshToken);
        parcel.writeString(object.socialId);
        parcel.writeString(object.expired);
    }

    /**
     * Adding a field means inserting it at the matching position here and in writeToParcel.
     */
    static void readFromParcel(SocialBindInfo object, Parcel parcel) {
        object.id = parcel.readString();
        object.hint = parcel.readString();
        object.name = parcel.readString();
        object.avatarUrl = parcel.readString();
        object.platformName = parcel.readString();
        object.email = parcel.readString();
        object.phoneNo = parcel.readString();
        object.url = parcel.readString();
        object.grantType = parcel.readString();
        object.accessToken = parcel.readString();
        object.refreshToken = parcel.readString();
        object.socialId = parcel.readString();
        object.expired = parcel.readString();
    }
}
