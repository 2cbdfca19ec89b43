/*
 * Feed entry holding the banner's story list, with its identity taken from those stories' ids.
 */
package com.zhihu.daily.android.epic.entity

class FeedBanner : Feed {

    var stories: List<FeedStory>? = null
        internal set

    override fun toString(): String {
        return "FeedBanner(stories=$stories)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBanner) return false
        return hashCode() == other.hashCode()
    }

    /**
     * Joins the ids with ", ", so ids 3 and 7 hash the string "3, 7"; a null or empty list gives
     * 0, and equals relies on this value alone.
     */
    override fun hashCode(): Int {
        if (stories.isNullOrEmpty()) return 0
        // Banners are compared by the ids of their stories
        return stories!!.joinToString { it.id.toString() }.hashCode()
    }
}
