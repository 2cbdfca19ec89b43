/*
 * Footer content naming a single uri, written and read through UriFooterContentParcel and rebuilt
 * by the platform through CREATOR.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcel
import android.os.Parcelable

class UriFooterContent : DecorFooterContent {

    /**
     * Reading uri before it is assigned throws UninitializedPropertyAccessException; the Parcel
     * constructor leaves that assignment to UriFooterContentParcel.readFromParcel.
     */
    lateinit var uri: String

    constructor(uri: String) {
        this.uri = uri
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = UriFooterContentParcel.writeToParcel(this, parcel, flags)

    constructor(parcel: Parcel) {
        UriFooterContentParcel.readFromParcel(this, parcel)
    }

    companion object {
        @JvmField
        val CREATOR = UriFooterCreator()
    }

    class UriFooterCreator : Parcelable.Creator<UriFooterContent> {
        override fun createFromParcel(parcel: Parcel): UriFooterContent {
            return UriFooterContent(parcel)
        }

        override fun newArray(size: Int): Array<UriFooterContent?> {
            return arrayOfNulls(size)
        }
    }
}
