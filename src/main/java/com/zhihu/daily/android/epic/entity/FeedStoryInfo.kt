/*
 * Holds per-story counters and the viewer's like and favorite state, read from JSON through
 * Jackson and passed across Parcel by FeedStoryInfoParcelablePlease. likedStatus holds 1 for
 * liked; isLiked reads it and convertLikedStatus produces it from a Boolean. equals and hashCode
 * cover all seven fields, so any count change makes two instances differ.
 */
package com.zhihu.daily.android.epic.entity

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class FeedStoryInfo : Parcelable {

    @JvmField
    var storyId: Long = 0

    @JvmField
    @JsonProperty("vote_status")
    var likedStatus: Int = 0

    @JvmField
    @JsonProperty("popularity")
    var likedCount: Int = 0

    @JvmField
    @JsonProperty("favorite")
    var favorite: Boolean = false

    @JvmField
    @JsonProperty("long_comments")
    var longCommentsCount: Int = 0

    @JvmField
    @JsonProperty("comments")
    var commentsCount: Int = 0

    @JvmField
    @JsonProperty("short_comments")
    var shortCommentsCount: Int = 0

    constructor()

    constructor(parcel: Parcel) {
        FeedStoryInfoParcelablePlease.readFromParcel(this, parcel)
    }

    companion object CREATOR : Parcelable.Creator<FeedStoryInfo> {
        override fun createFromParcel(parcel: Parcel) = FeedStoryInfo(parcel)

        override fun newArray(size: Int): Array<FeedStoryInfo?> = arrayOfNulls(size)

        /**
         * Maps true to 1 and false to 0, the values isLiked tests for.
         */
        fun convertLikedStatus(isLiked: Boolean) = if (isLiked) 1 else 0
    }

    /**
     * The Parcel is declared nullable here and handed on as it is to the helper; fields must be
     * written in the same order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        FeedStoryInfoParcelablePlease.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only exactly 1 counts as liked; 0 or any other status reads as not liked.
     */
    fun isLiked() = likedStatus == 1

    override fun toString(): String {
        return "FeedStoryInfo(storyId=$storyId, likedStatus=$likedStatus, likedCount=$likedCount, favorite=$favorite, longCommentsCount=$longCommentsCount, commentsCount=$commentsCount, shortCommentsCount=$shortCommentsCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedStoryInfo) return false
        if (storyId != other.storyId) return false
        if (likedStatus != other.likedStatus) return false
        if (likedCount != other.likedCount) return false
        if (favorite != other.favorite) return false
        if (longCommentsCount != other.longCommentsCount) return false
        if (commentsCount != other.commentsCount) return false
        return shortCommentsCount == other.shortCommentsCount
    }

    /**
     * Folds in each field with the usual multiply-by-31 step, using the same fields as equals so
     * that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = storyId.hashCode()
        result = 31 * result + likedStatus
        result = 31 * result + likedCount
        result = 31 * result + favorite.hashCode()
        result = 31 * result + longCommentsCount
        result = 31 * result + commentsCount
        result = 31 * result + shortCommentsCount
        return result
    }
}
