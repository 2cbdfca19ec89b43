/*
 * Event holding the id of a story; equality is by that id.
 */
package com.zhihu.daily.android.epic.entity

data class StoryReadEvent(
        val storyId: Long
)
