/*
 * Jackson-mapped like count for a comment.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class CommentLike(
    @JsonProperty("count")
    val count: Int
)
