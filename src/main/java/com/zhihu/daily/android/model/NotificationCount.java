/*
 * Reads two counters from numeric JSON keys, and getTotalCount adds them; a missing key leaves its
 * count at 0.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

public class NotificationCount extends DailyObject{

    private static final String TYPE_VOTE = "2";
    private static final String TYPE_COMMENT_REPLY = "1";

    @Key(TYPE_VOTE)
    private int voteCount;

    @Key(TYPE_COMMENT_REPLY)
    private int replyCount;

    public int getTotalCount() {
        return voteCount + replyCount;
    }

}
