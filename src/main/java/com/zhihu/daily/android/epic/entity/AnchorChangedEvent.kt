/*
 * Event carrying a source tag and the id of the new anchor.
 */
package com.zhihu.daily.android.epic.entity

data class AnchorChangedEvent(val sourceTag: String, val anchorId: Long)
