/*
 * Stores a status for each activity id in the activity_log table through ActiveAndroid, either
 * STATUS_CLOSE or STATUS_NO_LONGER_SHOW. The static queries read all rows or one row by activity
 * id. saveOrUpdate writes a status without creating a second row for the same id.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "activity_log")
public class ActivityLog extends Model {

    public static final int STATUS_CLOSE = 1;
    public static final int STATUS_NO_LONGER_SHOW = 2;

    /**
     * With unique plus IGNORE, a plain save of a new object whose id already exists leaves the
     * stored row unchanged; saveOrUpdate gets round this by updating the row it finds.
     */
    @Column(name = "activity_id", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private Integer activityId;

    @Column(name = "activity_status")
    private Integer status;

    public ActivityLog() {
        super();
    }

    public ActivityLog(Integer activityId, int status) {
        this.activityId = activityId;
        this.status = status;
    }

    public static List<ActivityLog> getAll() {
        return new Select()
                .from(ActivityLog.class)
                .execute();
    }

    /**
     * Returns null when no row has that activity id.
     */
    public static ActivityLog getById(Integer id) {
        return new Select()
                .from(ActivityLog.class)
                .where("activity_id = ?", id)
                .executeSingle();
    }

    public void saveOrUpdate() {
        ActivityLog log = new Select()
                .from(ActivityLog.class)
                .where("activity_id = ?", this.activityId)
                .executeSingle();

        // When a row exists, only its status is copied and saved; this object itself is never
        // inserted.
        if (log != null) {
            log.status = this.status;
            log.save();
        } else {
            this.save();
        }
    }

    public Integer getActivityId() {
        return activityId;
    }

    public Integer getStatus() {
        return status;
    }

}
