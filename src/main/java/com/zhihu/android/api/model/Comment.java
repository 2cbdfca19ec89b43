/*
 * Jackson-mapped, Parcelable comment registered under the type name "comment", extending ZHObject
 * and holding author, reply target, content, counts, permission and collapse flags, review state
 * and nested child comments. Identity is the id alone: equals and hashCode ignore every other
 * field. Parceling writes the ZHObject part first and then the Comment fields through
 * CommentParcelHelper, and the Parcel constructor reads in that same order.
 */
package com.zhihu.android.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

/**
 * 评论
 */
@JsonTypeName(Comment.TYPE)
public class Comment extends ZHObject implements Parcelable {

    public static final String TYPE = "comment";


    @JsonProperty("id")
    public long id;

    @JsonProperty("author")
    public Author author;

    @JsonProperty("reply_to_author")
    public Author replyTo;

    @JsonProperty("content")
    public String content;

    @JsonProperty("created_time")
    public long createdTime;

    @JsonProperty("dislike_count")
    public long dislikeCount;

    @JsonProperty(value = "disliked")
    public boolean disliked;


    @JsonProperty(value = "vote_count")
    public long voteCount;

    @JsonProperty("allow_like")
    public boolean allowVote;

    @JsonProperty(value = "voting")
    public boolean voting;

    @JsonProperty(value = "allow_delete")
    public boolean allowDelete;

    @JsonProperty(value = "allow_reply")
    public boolean allowReply;

    @JsonProperty(value = "can_collapse")
    public boolean canCollapsed;

    @JsonProperty(value = "collapsed")
    public boolean collapsed;

    @JsonProperty(value = "is_delete")
    public boolean isDelete;

    @JsonProperty(value = "censor_status")
    public int censorStatus;

    @JsonProperty(value = "mark")
    public String mark;

    @JsonProperty(value = "is_author")
    public boolean isAuthor;

    @JsonProperty(value = "featured")
    public boolean isFeatured;

    @JsonProperty(value = "can_recommend")
    public boolean canRecommend;

    /**
     * Each child is itself a Comment, so the structure nests; null when the JSON omits the key.
     */
    @JsonProperty(value = "child_comments")
    public List<Comment> childComments;

    @JsonProperty(value = "child_comment_count")
    public int childCommentsCount;

    @JsonProperty(value = "extra_info")
    public CommentExtraInfo extraInfo;

    @JsonProperty(value = "resource_type")
    public String commentType;    //评论类型

    @JsonProperty(value = "collapsed_reason")
    public String collapsedReason;    //折叠文案

    @JsonProperty
    public boolean reviewing;

    @JsonProperty(value = "replies_count")
    public int replyCount;

    public Comment() {

    }

    protected Comment(Parcel in) {
        // Base fields must be read before the helper, mirroring writeToParcel, or everything after
        // them is misread.
        super(in);
        CommentParcelHelper.readFromParcel(this, in);
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };


    /**
     * Two comments with the same id are equal even if their content or counts differ, so a
     * refreshed copy matches the older one in collections; instanceof also rejects null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Comment)) {
            return false;
        }

        final Comment comment = (Comment) object;
        return this.id == comment.id;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int as high bits XOR low bits; for id 4294967297 (2^32+1) that
        // gives 0x100000000, which truncates to 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        CommentParcelHelper.writeToParcel(this, dest, flags);
    }

}
