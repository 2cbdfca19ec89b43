/*
 * Header content that holds only a URI, which starts as the default header URI. Writing to and
 * reading from a parcel are both handed to DefaultDecorHeaderContentParcel.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcel
import android.os.Parcelable

class DefaultDecorHeaderContent : DecorHeaderContent {

    @JvmField
    var uri: String = DecorHeaderContent.DEFAULT_URI

    constructor()

    constructor(parcel: Parcel) {
        DefaultDecorHeaderContentParcel.readFromParcel(this, parcel)
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        DefaultDecorHeaderContentParcel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    /**
     * Android's Parcelable lookup finds the creator through the name CREATOR. newArray returns an
     * all-null array for the reader to fill.
     */
    companion object CREATOR : Parcelable.Creator<DefaultDecorHeaderContent> {
        override fun createFromParcel(parcel: Parcel) = DefaultDecorHeaderContent(parcel)
        override fun newArray(size: Int) = Array<DefaultDecorHeaderContent?>(size) { null }
    }
}
