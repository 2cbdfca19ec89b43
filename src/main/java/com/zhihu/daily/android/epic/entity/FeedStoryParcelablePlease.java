/*
 * Both methods are empty, so a FeedStory adds no bytes of its own to a Parcel.
 */
package com.zhihu.daily.android.epic.entity;

import android.os.Parcel;

class FeedStoryParcelablePlease {

    static void writeToParcel(FeedStory object, Parcel dest, int flags) {
    }

    static void readFromParcel(FeedStory object, Parcel source) {
    }

}
