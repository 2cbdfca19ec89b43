/*
 * A sharable with no sharing behaviour of its own: share and cleanupOnStop do nothing. Its state
 * beyond AbsSharable travels through ImageDecorSharableParcel. The superclass data is written
 * first, and the Parcel constructor also reads it first, so the write and read sides line up.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zhihu.android.app.lifecycle.PageLifecycle
import com.zhihu.android.library.sharecore.AbsSharable

open class ImageDecorSharable : AbsSharable {
    constructor() : super()

    constructor(parcelable: Parcelable) : super(parcelable)

    constructor(parcel: Parcel) : super(parcel) {
        ImageDecorSharableParcel.readFromParcel(this, parcel)
    }

    override fun getShareTag() = ""

    /**
     * Keep this order in step with the Parcel constructor; swapping these calls would make each
     * side read bytes meant for the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ImageDecorSharableParcel.writeToParcel(this, parcel, flags)
    }

    override fun cleanupOnStop() {}

    override fun describeContents() = 0

    override fun share(context: Context?, intent: Intent?, lifecycle: PageLifecycle?) = Unit

    companion object {
        @JvmField
        val CREATOR = ImageDecorSharableCreator()
    }

    class ImageDecorSharableCreator : Parcelable.Creator<ImageDecorSharable> {
        override fun createFromParcel(parcel: Parcel): ImageDecorSharable {
            return ImageDecorSharable(parcel)
        }

        override fun newArray(size: Int): Array<ImageDecorSharable?> {
            return arrayOfNulls(size)
        }
    }
}
