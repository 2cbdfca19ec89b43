/*
 * Holds one story id; two items with the same id compare equal.
 */
package com.zhihu.daily.android.epic.entity

data class ReadItem(
        val storyId: Long
)
