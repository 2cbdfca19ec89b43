package com.zhihu.android.api.model;

import android.os.Parcel;

class MemberEducationParcelHelper {
    static void writeMemberEducationToParcel(MemberEducation instance, Parcel dest, int flags) {
        dest.writeString(instance.schoolName);
        dest.writeString(instance.majorName);
        // The two strings go first, then the topics. Each topic is written with its class name and
        // read back with SimpleTopic's loader, then cast to SimpleTopic.
        dest.writeParcelable(instance.school, flags);
        dest.writeParcelable(instance.major, flags);
    }

    static void readMemberEducationFromParcel(MemberEducation instance, Parcel in) {
        instance.schoolName = in.readString();
        instance.majorName = in.readString();
        instance.school = in.readParcelable(SimpleTopic.class.getClassLoader());
        instance.major = in.readParcelable(SimpleTopic.class.getClassLoader());
    }
}
