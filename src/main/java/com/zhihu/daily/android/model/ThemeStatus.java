/*
 * Maps one row of the ActiveAndroid table theme_status, pairing a theme id with one of the three
 * status constants. Rows are built with both values, and afterwards only the status can change.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "theme_status")
public class ThemeStatus extends Model {
    public static final int STATUS_UNREAD = 0;
    public static final int STATUS_READ = 1;
    public static final int STATUS_UNREAD_BUT_NOT_CLICK_IN = 2;

    public ThemeStatus() {
    }

    /**
     * Callers then call save() from Model to write the row.
     */
    public ThemeStatus(Integer themeId, Integer status) {
        this.themeId = themeId;
        this.status = status;
    }

    @Column(name = "theme_id")
    private Integer themeId;
    @Column(name = "status")
    private Integer status;

    public void setStatus(Integer status){
        this.status=status;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public Integer getStatus() {
        return status;
    }
}
