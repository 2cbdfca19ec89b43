/*
 * Keeps the ids of recorded notifications in the notification_log table, one row per id, and
 * Notification.inLog queries it. checkAndSave inserts only when no row with that id exists and
 * leaves any existing row untouched.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "notification_log")
public class NotificationLog extends Model {

    /**
     * With IGNORE, a duplicate insert is dropped instead of failing, which backs up the check in
     * checkAndSave.
     */
    @Column(name = "notification_id", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private Integer notificationId;

    public NotificationLog() {
        super();
    }

    public NotificationLog(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public static List<NotificationLog> getAll() {
        return new Select()
                .from(NotificationLog.class)
                .execute();
    }

    /**
     * Calling this twice for the same id stores one row; unlike FavoriteLog, it never deletes.
     */
    public void checkAndSave() {
        NotificationLog log = new Select()
                .from(NotificationLog.class)
                .where("notification_id = ?", this.notificationId)
                .executeSingle();

        if (log == null) {
            this.save();
        }
    }

    public Integer getNotificationId() {
        return notificationId;
    }

}
