/*
 * Writes a Badge's description, topic list and type into an Android Parcel and reads them back in
 * that same order, so both methods must change together.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;

import java.util.ArrayList;

class BadgeParcelHelper {
    static void writeToParcel(Badge instance, Parcel out, int flags){
        out.writeString(instance.description);
        // A presence byte precedes the list so null and empty lists stay distinct. On read, 0
        // restores null and 1 fills a new SimpleTopic list.
        out.writeByte((byte) (instance.topics == null ? 0 : 1));
        if (instance.topics != null) {
            out.writeList(instance.topics);
        }
        out.writeString(instance.type);
    }

    static void readFromParcel(Badge instance, Parcel in) {
        instance.description = in.readString();
        boolean hasTopics = (in.readByte() == 1);
        if (hasTopics) {
            instance.topics = new ArrayList<SimpleTopic>();
            in.readList(instance.topics, SimpleTopic.class.getClassLoader());
        } else {
            instance.topics = null;
        }
        instance.type = in.readString();
    }
}
