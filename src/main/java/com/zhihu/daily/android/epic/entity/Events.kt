/*
 * Names the LiveEventBus channels and posts typed values on them, so senders and observers agree
 * on both the key string and the payload class.
 */
package com.zhihu.daily.android.epic.entity

import com.jeremyliao.liveeventbus.LiveEventBus

const val EVENT_ANCHOR_CHANGED = "anchor_changed"
const val EVENT_THEME_CHANGED_FROM_SETTINGS = "theme_changed_settings"
const val EVENT_THEME_CHANGED_FROM_PROFILE = "theme_changed_profile"
const val EVENT_STORY_READ = "story_read"
const val EVENT_FINISH = "finish"

fun postThemeChanged(event: String, isDark: Boolean) {
    // Dark is posted as 1 and light as 0, on whichever theme channel is passed in.
    LiveEventBus.get(event, Int::class.java).post(if (isDark) 1 else 0)
}

fun postAnchorIdChanged(sourceTag: String, anchorId: Long) {
    if (anchorId < 0) return
    LiveEventBus.get(EVENT_ANCHOR_CHANGED, AnchorChangedEvent::class.java).post(AnchorChangedEvent(sourceTag, anchorId))
}

fun postStoryRead(id: Long) {
    LiveEventBus.get(EVENT_STORY_READ, StoryReadEvent::class.java).post(StoryReadEvent(id))
}
