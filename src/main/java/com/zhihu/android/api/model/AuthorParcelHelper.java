/*
 * Writes an Author's member, role and mask into a Parcel and reads them back in the same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class AuthorParcelHelper {
    static void writeToParcel(Author object, Parcel parcel, int flags) {
        parcel.writeParcelable(object.member, flags);
        parcel.writeString(object.role);
        parcel.writeParcelable(object.mask, flags);
    }

    static void readFromParcel(Author object, Parcel parcel) {
        // Each nested object is read with its own class's loader so that its creator can be found.
        // A null written here is read back as null.
        object.member = parcel.readParcelable(People.class.getClassLoader());
        object.role = parcel.readString();
        object.mask = parcel.readParcelable(Mask.class.getClassLoader());
    }
}
