/*
 * JSON counters for a story, like StoryInfo but reading the vote count from the likes key and
 * carrying no vote status or favorite flag.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;
import com.zhihu.daily.android.h.p;

public class StoryInfoCount extends DailyObject {
    @Key("long_comments")
    private int longComments;

    @Key("short_comments")
    private int shortComments;

    @Key("comments")
    private int comments;

    @Key("likes")
    private Integer voteCount;

    public int getLongComments() {
        return longComments;
    }

    public int getShortComments() {
        return shortComments;
    }

    public int getComments() {
        return comments;
    }

    public String getCommentsString() {
        return p.a(comments);
    }

    public int getVoteCount() {
        return voteCount == null ? 0 : voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public String getVoteString() {
        return voteCount == null ? "" : p.a(voteCount);
    }

    /**
     * Increments the stored count on every call, so repeated calls keep raising it. A missing
     * count yields an empty string.
     */
    public String getVoteUpString() {
        String result;
        if (voteCount == null) {
            result = "";
        } else {
            result = p.a(++voteCount);
        }
        return result;
    }

    /**
     * Decrements the stored count only while it is above 0 and otherwise returns an empty string.
     * Example: starting from 1 it returns p.a(0), then an empty string on the next call.
     */
    public String getUnVoteString() {
        String result;
        if (voteCount == null || voteCount <= 0) {
            result = "";
        } else {
            result = p.a(--voteCount);
        }
        return result;
    }
}
