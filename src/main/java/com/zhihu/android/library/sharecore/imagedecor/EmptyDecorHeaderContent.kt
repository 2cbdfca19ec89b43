/*
 * Holds a single uri for a header and carries it across a Parcel by handing itself to
 * EmptyDecorHeaderContentParcel in both directions; the Parcel constructor runs the no-arg
 * constructor first, so uri already has its default before readFromParcel receives the object.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.os.Parcel
import android.os.Parcelable

class EmptyDecorHeaderContent() : DecorHeaderContent {

    @JvmField
    var uri = "decor://header/empty"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = EmptyDecorHeaderContentParcel.writeToParcel(this, parcel, flags)

    constructor(parcel: Parcel) : this() {
        EmptyDecorHeaderContentParcel.readFromParcel(this, parcel)
    }

    companion object {
        @JvmField
        val CREATOR = EmptyDecorHeaderCreator()
    }

    class EmptyDecorHeaderCreator : Parcelable.Creator<EmptyDecorHeaderContent> {
        override fun createFromParcel(parcel: Parcel): EmptyDecorHeaderContent {
            return EmptyDecorHeaderContent(parcel)
        }

        override fun newArray(size: Int): Array<EmptyDecorHeaderContent?> {
            return arrayOfNulls(size)
        }
    }
}
