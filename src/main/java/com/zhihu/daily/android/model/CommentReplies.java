/*
 * Groups an original comment with its replies and story from one response. getReplies passes null
 * through when the replies field is absent, so callers must check for it.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class CommentReplies extends DailyObject {

    @Key("origin_comment")
    private Comment originComment;

    @Key("replies")
    private List<Comment> replies;

    @Key("story")
    private Story story;

    public Comment getOriginComment() {
        return originComment;
    }

    public List<Comment> getReplies() {
        return replies;
    }

    public Story getStory() {
        return story;
    }

}
