/*
 * Report body; the id serializes under the key comment_id as a plain field.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class ReportRequest(
        @field:JsonProperty("comment_id") @JvmField var id: Long
)
