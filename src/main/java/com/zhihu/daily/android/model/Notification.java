/*
 * Models a notification, a vote or a comment reply by type, with the acting users, a user count, a
 * subject id, a description and a time in seconds. Read state is kept on the client: isRead
 * combines the read flag with a time cutoff, and inLog checks the NotificationLog table for the
 * subject id.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.query.Select;
import com.google.api.client.util.Key;
import com.zhihu.android.base.util.TimeUtils;

import java.util.List;

public class Notification extends DailyObject {

    public static final int TYPE_VOTE = 1;
    public static final int TYPE_COMMENT_REPLY = 2;

    @Key("type")
    private int type;

    @Key("users")
    private List<User> users;

    @Key("user_count")
    private int userCount;

    @Key("object_id")
    private int subjectId;

    @Key("description")
    private String description;

    @Key("time")
    private double timeMills;

    private boolean read;

    // also counts as read when it is not newer than the given time
    public boolean isRead(double before) {
        // For example, with timeMills 100.0 and before 150.0 the result is true even if read is
        // false; with before 50.0 it depends only on read.
        return read || !(timeMills > before);
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getType() {
        return type;
    }

    public List<User> getUsers() {
        return users;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getDescription() {
        return description;
    }

    public String getTimeString() {
        return timeMills > 0 ?
                TimeUtils.format((long)timeMills * 1000, "MM-dd HH:mm") : "";
    }

    public double getTimeMills() {
        return timeMills;
    }

    /**
     * A log matches when its notification id is this notification's object id.
     */
    public boolean inLog() {
        return new Select()
                .from(NotificationLog.class)
                .where("notification_id = ?", subjectId)
                .executeSingle() != null;
    }
}
