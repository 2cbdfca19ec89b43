/*
 * Footer content holding an optional URI and description, both null when built with no arguments.
 * Writing to and reading from a parcel both go through DefaultFooterContentParcel.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcel
import android.os.Parcelable

class DefaultFooterContent : DecorFooterContent {

    @JvmField
    var uri: String? = null
    @JvmField
    var description: String? = null

    constructor()

    constructor(parcel: Parcel) {
        DefaultFooterContentParcel.readFromParcel(this, parcel)
    }

    /**
     * Stores both values as given, nulls included.
     */
    constructor(uri: String?, description: String?) {
        this.uri = uri
        this.description = description
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        DefaultFooterContentParcel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    /**
     * The name CREATOR lets Android's Parcelable lookup find it, and newArray yields an array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<DefaultFooterContent> {
        override fun createFromParcel(parcel: Parcel) = DefaultFooterContent(parcel)
        override fun newArray(size: Int) = Array<DefaultFooterContent?>(size) { null }
    }
}
