/*
 * Models one comment parsed from JSON, including the comment it replies to. It also keeps
 * client-only state: a fake marker, a type that defaults to latest, and a flag for whether its
 * view is expanded. getContent and getAuthorName return an empty string for null.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;
import com.zhihu.android.base.util.TimeUtils;

public class Comment extends DailyObject {

    public static final String COMMENT_TYPE_HOTTEST = "hottest";
    public static final String COMMENT_TYPE_LATEST = "latest";

    /**
     * Not mapped from JSON; only fakeComment sets it.
     */
    private boolean fake;

    @Key("id")
    private Integer id;

    @Key("content")
    private String content;

    @Key("author")
    private String authorName;

    @Key("likes")
    private int likeCount;

    @Key("time")
    private Long timeMills;

    @Key("own")
    private boolean own;

    @Key("avatar")
    private String avatarUrl;

    /**
     * A nested Comment of the same type, so reply targets parse the same way; it is null when
     * there is no reply target.
     */
    @Key("reply_to")
    private Comment replyComment;

    @Key("voted")
    private boolean voted;

    @Key("status")
    private int status;

    @Key("error_msg")
    private String errorMessage;

    /**
     * Set only through setType, not from JSON; getType falls back to latest when it is null or
     * empty.
     */
    private String type;

    /**
     * UI state held on the model; not mapped from JSON.
     */
    private boolean viewHasExpand;

    public Comment() {}

    public Comment(String content) {
        this.content = content;
    }

    /**
     * Every field other than fake keeps its default: the id, content and time are null and the
     * like count is zero.
     */
    public static Comment fakeComment() {
        Comment comment = new Comment();
        comment.fake = true;
        return comment;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName == null ? "" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public Long geTimeMills() {
        return timeMills;
    }

    /**
     * Writes the same field that geTimeMills returns, so the value must be in seconds for
     * getTimeString to be right.
     */
    public void setDate(Long date) {
        this.timeMills = date;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    // the server sends seconds
    public String getTimeString() {
        // For example, 1400000000 seconds becomes 1400000000000 ms before it is formatted as
        // month-day hour:minute; a null time gives an empty string.
        return timeMills != null ?
                        TimeUtils.format(timeMills * 1000, "MM-dd HH:mm") : "";
    }

    public String getType() {
        return (type == null || type.length() == 0) ? COMMENT_TYPE_LATEST : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Comment getReplyComment() {
        return replyComment;
    }

    public boolean isViewHasExpand() {
        return viewHasExpand;
    }

    public void setViewHasExpand(boolean viewHasExpand) {
        this.viewHasExpand = viewHasExpand;
    }

    public boolean isFake() {
        return fake;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
