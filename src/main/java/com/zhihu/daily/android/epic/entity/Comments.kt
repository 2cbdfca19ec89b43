/*
 * Jackson-mapped wrapper around a list of story comments.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class Comments {
    @JsonProperty("comments")
    var comments: List<StoryComment>? = null
        private set
}
