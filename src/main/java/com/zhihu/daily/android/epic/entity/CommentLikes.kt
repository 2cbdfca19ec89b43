/*
 * Jackson-mapped comment-likes payload: the comment, its story, and the liking users.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class CommentLikes {
    @JsonProperty("comment")
    var comment: StoryComment? = null
        private set

    @JsonProperty("story")
    var story: FeedStory? = null
        private set

    @JsonProperty("users")
    var users: List<DailyUser>? = null
        private set
}
