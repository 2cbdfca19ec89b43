/*
 * Jackson-mapped replies payload: the original comment, its replies and the owning story.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class CommentReplies {
    @JsonProperty("origin_comment")
    var originComment: StoryComment? = null
        private set

    @JsonProperty("replies")
    var replies: List<StoryComment>? = null
        private set

    @JsonProperty("story")
    var story: FeedStory? = null
        private set
}
