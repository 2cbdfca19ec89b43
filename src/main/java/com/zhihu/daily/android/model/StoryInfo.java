/*
 * JSON model of a story's counters: comment counts, a vote count, a vote status and a favorite
 * flag. The vote-string methods pass the count to p.a, and the up and down variants change the
 * stored count as they go.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;
import com.zhihu.daily.android.h.p;

public class StoryInfo extends DailyObject {
    public static final int VOTE_STATUS_UN_VOTE = 0;
    public static final int VOTE_STATUS_VOTE_UP = 1;

    @Key("long_comments")
    private int longComments;

    @Key("short_comments")
    private int shortComments;

    @Key("comments")
    private int comments;

    @Key("popularity")
    private Integer voteCount;

    @Key("vote_status")
    private int voteStatus;

    @Key("favorite")
    private boolean favorited;

    public boolean isFavorited() {
        return favorited;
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
     * Each call adds one to the stored count before passing it to p.a, so two calls starting from
     * 10 give p.a(11) and then p.a(12). A missing count gives an empty string.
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
     * Subtracts one from the stored count but never goes below 0. At 0, or with no count, it
     * returns an empty string and leaves the count alone.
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

    public int getLongComments() {
        return longComments;
    }

    public int getShortComments() {
        return shortComments;
    }

    public int getVoteStatus() {
        return voteStatus;
    }
}
