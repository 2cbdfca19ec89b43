/*
 * FeedStoryBase plus an optional section id and last time, carried across Parcel. The base
 * constructor and writeToParcel handle the inherited fields first, and
 * FeedCollectionItemParcelablePlease then handles the two added ones, so reads and writes stay in
 * the same order.
 */
package com.zhihu.daily.android.epic.entity

import android.os.Parcel
import android.os.Parcelable

class FeedCollectionItem : FeedStoryBase {

    @JvmField
    var sectionId: Long? = null

    @JvmField
    var lastTime: Long? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        FeedCollectionItemParcelablePlease.readFromParcel(this, parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        FeedCollectionItemParcelablePlease.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FeedCollectionItem> {
        override fun createFromParcel(parcel: Parcel) = FeedCollectionItem(parcel)

        override fun newArray(size: Int): Array<FeedCollectionItem?> = arrayOfNulls(size)
    }
}
