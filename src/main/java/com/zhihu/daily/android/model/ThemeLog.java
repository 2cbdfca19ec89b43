/*
 * ActiveAndroid table recording a name and a subscribed flag per theme id; saveOrUpdate keeps one
 * row per theme and updates its flag.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "theme_log")
public class ThemeLog extends Model {
    /**
     * Inserting a row with an existing theme_id replaces the earlier row instead of failing.
     */
    @Column(name = "theme_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private Integer themeId;

    @Column(name = "theme_name")
    private String themeName;

    @Column(name = "subscribed")
    private Boolean subscribed;

    /**
     * Subscribed rows come before unsubscribed ones, since true sorts above false in descending
     * order.
     */
    public static List<ThemeLog> getAll() {
        return new Select().from(ThemeLog.class).orderBy("subscribed DESC").execute();
    }

    public ThemeLog() {
    }

    public ThemeLog(Integer themeId, String themeName, Boolean subscribed) {
        this.themeId = themeId;
        this.themeName = themeName;
        this.subscribed = subscribed;
    }

    /**
     * An existing row only has its subscribed flag changed, and its stored theme name is kept even
     * if this object carries a different one.
     */
    public void saveOrUpdate() {
        ThemeLog log = new Select().from(ThemeLog.class).where("theme_id = ?", themeId).executeSingle();
        if (log == null) {
            save();
        } else {
            log.subscribed = subscribed;
            log.save();
        }
    }

    /**
     * Uses the same rule as Theme.isUnRead: a theme is unread when a ThemeStatus row exists whose
     * status is not 1.
     */
    public boolean isUnRead() {
        return new Select().from(ThemeStatus.class).where("theme_id = ? and status != ?", themeId, 1)
                .executeSingle() != null;
    }

    public Boolean isSubscribed() {
        return subscribed;
    }

    public String getThemeName() {
        return themeName;
    }

    public Integer getThemeId() {
        return themeId;
    }
}
