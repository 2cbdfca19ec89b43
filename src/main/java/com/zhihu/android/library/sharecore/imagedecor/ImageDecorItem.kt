/*
 * A mutable, parcelable description of one decorated image: optional header and footer content, a
 * content uri, share text, a web url and a content rectangle. It is built empty, through an
 * applier lambda, or from a Parcel via ImageDecorItemParcel, and CREATOR lets the platform rebuild
 * it.
 */
package com.zhihu.android.library.sharecore.imagedecor

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

open class ImageDecorItem() : Parcelable {
    @JvmField
    var headerContent: DecorHeaderContent? = DefaultDecorHeaderContent()
    @JvmField
    var contentUri: String? = null
    @JvmField
    var footerContent: DecorFooterContent? = null
    @JvmField
    var shareContent: String? = null
    @JvmField
    var webUrl: String? = null
    @JvmField
    var contentRect: RectF? = null

    /**
     * Runs the lambda with this item as receiver after the defaults are set, so ImageDecorItem {
     * contentUri = u } changes only contentUri.
     */
    constructor(applier: ImageDecorItem.() -> Unit) : this() {
        applier(this)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = ImageDecorItemParcel.writeToParcel(this, parcel, flags)

    constructor(parcel: Parcel) : this() {
        ImageDecorItemParcel.readFromParcel(this, parcel)
    }

    /**
     * Copies contentRect into a new RectF and copies the three strings; headerContent and
     * footerContent keep the new instance's defaults instead of the source's values.
     */
    fun clone() = ImageDecorItem().apply {
        this@ImageDecorItem.contentRect?.apply {
            contentRect = RectF(left, top, right, bottom)
        }
        contentUri = this@ImageDecorItem.contentUri
        webUrl = this@ImageDecorItem.webUrl
        shareContent = this@ImageDecorItem.shareContent
    }

    companion object {
        @JvmField
        val CREATOR = ImageDecorItemCreator()
    }

    class ImageDecorItemCreator : Parcelable.Creator<ImageDecorItem> {
        override fun createFromParcel(parcel: Parcel): ImageDecorItem {
            return ImageDecorItem(parcel)
        }

        override fun newArray(size: Int): Array<ImageDecorItem?> {
            return arrayOfNulls(size)
        }
    }
}
