/*
 * Header content holding one uri string, open for subclassing and rebuilt from a Parcel through
 * CREATOR.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcel
import android.os.Parcelable

open class UriHeaderContent : DecorHeaderContent {
    @JvmField
    var uri = ""

    /**
     * Writes the bare string, while reading goes through UriHeaderContentParcel, so both sides
     * must keep the same layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(uri)

    override fun describeContents() = 0

    constructor(parcel: Parcel) {
        UriHeaderContentParcel.readFromParcel(this, parcel)
    }

    /**
     * A null argument becomes an empty string, so this constructor never fails on null input.
     */
    constructor(string: String?) {
        uri = string ?: ""
    }

    companion object {
        @JvmField
        val CREATOR = UriHeaderCreator()
    }

    class UriHeaderCreator : Parcelable.Creator<UriHeaderContent> {
        override fun createFromParcel(parcel: Parcel): UriHeaderContent {
            return UriHeaderContent(parcel)
        }

        override fun newArray(size: Int): Array<UriHeaderContent?> {
            return arrayOfNulls(size)
        }
    }
}
