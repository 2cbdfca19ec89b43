/*
 * Shared story model for feed, favorites and collection entries. Jackson fills the annotated
 * fields from JSON, and FeedStoryBaseParcelablePlease moves the fields across Parcel. Subclasses
 * parcel these base fields first and their own after. The card color is derived once from
 * image_hue, and identity rests only on id.
 */
package com.zhihu.daily.android.epic.entity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zhihu.daily.android.epic.extensions.ColorHelper

/**
 * Story base entity
 */
open class FeedStoryBase : Parcelable, Feed {

    companion object {
        // type
        const val TYPE_NORMAL = 0
        const val TYPE_WEB = 1
        const val TYPE_TOPIC = 2
        const val TYPE_CARD = 3

        @Retention(AnnotationRetention.SOURCE)
        annotation class Type

        /**
         * Rebuilds plain FeedStoryBase objects; subclasses declare their own CREATOR to keep their
         * type.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FeedStoryBase> = object : Parcelable.Creator<FeedStoryBase> {
            override fun createFromParcel(`in`: Parcel) = FeedStoryBase(`in`)

            override fun newArray(size: Int): Array<FeedStoryBase?> = arrayOfNulls(size)
        }
    }

    /**
     * The JSON "id" key is bound to storyId by annotation; this id alone drives equals and
     * hashCode.
     */
    @JvmField
    var id: Long = 0

    @JvmField
    @JsonProperty("id")
    var storyId: Long = 0

    @JvmField
    var date: String? = null

    @JvmField
    @JsonProperty("display_date")
    var displayDate: String? = null

    @JvmField
    @JsonProperty("ga_prefix")
    var gaPrefix: String? = null

    @JvmField
    @JsonProperty("image_hue")
    var dominantColor: String? = null

    @JvmField
    @JsonProperty("title")
    var title: String? = null

    @JvmField
    @JsonProperty("image")
    var image: String? = null

    @JvmField
    @JsonProperty("url")
    var url: String? = null

    /**
     * Compared against the TYPE_ constants; the default 0 is TYPE_NORMAL.
     */
    @JvmField
    @JsonProperty("type")
    var type: Int = 0

    @JvmField
    @JsonProperty("hint")
    var hint: String? = null

    @JvmField
    @JsonProperty("images")
    var images: ArrayList<String>? = null

    @JvmField
    var isTopStory: Boolean = false

    @JvmField
    var order: Int = 0

    constructor()

    constructor(parcel: Parcel) {
        FeedStoryBaseParcelablePlease.readFromParcel(this, parcel)
    }

    /**
     * Computed once on first read, so later changes to dominantColor are ignored. The first two
     * characters are dropped, so "0x8c7b6a" becomes "#8c7b6a" before contrast adjustment. A null
     * hue gives "#null" and a too-short one throws; either failure, or a null result, falls back
     * to black.
     */
    val color: Int by lazy {
        try {
            ColorHelper.adjustForContrast(Color.parseColor("#${dominantColor?.substring(2)}"))
        } catch (e: Exception) {
            null
        } ?: Color.BLACK
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        FeedStoryBaseParcelablePlease.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedStoryBase) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "FeedStoryBase(id=$id, storyId=$storyId, dominantColor=$dominantColor, url=$url, hint=$hint, images=$images, image=$image, type=$type, isTopStory=$isTopStory, order=$order, date=$date, gaPrefix=$gaPrefix, title=$title)"
    }
}
