/*
 * Concrete feed story that adds no fields but has its own Parcelable.Creator, so unparceling
 * yields a FeedStory rather than a FeedStoryBase.
 */
package com.zhihu.daily.android.epic.entity

import android.os.Parcel
import android.os.Parcelable

class FeedStory : FeedStoryBase {

    constructor() : super()

    /**
     * The super constructor reads the base fields before FeedStoryParcelablePlease runs, matching
     * the write order below.
     */
    constructor(parcel: Parcel) : super(parcel) {
        FeedStoryParcelablePlease.readFromParcel(this, parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        FeedStoryParcelablePlease.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FeedStory> {
        override fun createFromParcel(parcel: Parcel) = FeedStory(parcel)

        override fun newArray(size: Int): Array<FeedStory?> = arrayOfNulls(size)
    }
}
