/*
 * Builds and parses story source strings, where a collection source is the prefix followed by an
 * id.
 */
package com.zhihu.daily.android.epic.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object StorySource {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Source

    const val KEY_STORY_SOURCE = "source"

    const val STORY_SOURCE_COLLECTION_PREFIX = "collection#"
    const val STORY_SOURCE_FAVORITE = "favorite"

    /**
     * Takes the part after the first '#': "collection#42" gives 42, while "favorite" and
     * "collection#abc" give null.
     */
    fun getId(source: String): Long? {
        return source.split('#').getOrNull(1)?.toLongOrNull()
    }

    /**
     * The result round-trips: "42" becomes "collection#42", which getId reads back as 42.
     */
    fun createCollectionSource(id: String): String {
        return "$STORY_SOURCE_COLLECTION_PREFIX$id"
    }
}
