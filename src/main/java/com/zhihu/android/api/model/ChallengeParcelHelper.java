/*
 * Moves a Challenge's type and hint strings into and out of a Parcel; write and read order must
 * match.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

class ChallengeParcelHelper {
    static void writeToParcel(Challenge instance, Parcel out, int flags){
        out.writeString(instance.challengeType);
        out.writeString(instance.hint);
    }

    static void readFromParcel(Challenge instance, Parcel in) {
        instance.challengeType = in.readString();
        instance.hint = in.readString();
    }
}
