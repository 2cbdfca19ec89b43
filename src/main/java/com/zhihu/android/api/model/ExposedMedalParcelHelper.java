/*
 * Parcels the five strings of an ExposedMedal (id, name, avatar URL, mini avatar URL, description)
 * and reads them back in that order. Since all five share a type, a reordering would not fail but
 * would mix up the values.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class ExposedMedalParcelHelper {
    static void writeToParcel(ExposedMedal instance, Parcel out, int flags){
        out.writeString(instance.medalId);
        out.writeString(instance.medalName);
        out.writeString(instance.avatarUrl);
        out.writeString(instance.miniAvatarUrl);
        out.writeString(instance.description);
    }

    static void readFromParcel(ExposedMedal instance, Parcel in) {
        instance.medalId = in.readString();
        instance.medalName = in.readString();
        instance.avatarUrl = in.readString();
        instance.miniAvatarUrl = in.readString();
        instance.description = in.readString();
    }
}
