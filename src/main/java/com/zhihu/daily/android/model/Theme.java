/*
 * JSON model of a theme with its stories, editors and display fields, plus local state kept in
 * ActiveAndroid tables. Read status lives in ThemeStatus and subscription in ThemeLog. Text and
 * list getters map missing values to empty strings or new empty lists, but getThumbnailUrl can
 * return null.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.query.Select;
import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class Theme extends DailyObject {
    @Key("name")
    private String name;

    @Key("color")
    private long color;

    @Key("id")
    private int id;

    @Key("image")
    private String imageUrl;

    @Key("image_source")
    private String imageSource;

    @Key("background")
    private String backgroundUrl;

    @Key("stories")
    private List<Story> storyList;

    @Key("description")
    private String description;

    @Key("editors")
    private List<Editor> editorList;

    @Key("subscribed")
    private boolean subscribed;

    @Key("thumbnail")
    private String thumbnailUrl;

    private String colorHex;

    public Theme() {
    }

    public Theme(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public long getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl == null ? "" : backgroundUrl;
    }

    public List<Story> getStoryList() {
        return storyList != null ? storyList : new ArrayList<Story>();
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public List<Editor> getEditorList() {
        return editorList == null ? new ArrayList<Editor>() : editorList;
    }

    public String getImageSource() {
        return imageSource == null ? "" : imageSource;
    }

    /**
     * True only when a ThemeStatus row for this id exists with a status other than 1. With no row
     * the theme does not count as unread.
     */
    public boolean isUnRead() {
        return new Select().from(ThemeStatus.class)
                .where("theme_id = ? and status != ?", id, 1).executeSingle() != null;
    }

    /**
     * Status 1 is final and is never overwritten here. Example: a row at 0 becomes 2 after
     * markAsRead(2), while a row at 1 stays 1. Id 0 writes nothing.
     */
    public void markAsRead(int status) {
        if (id != 0) {
            ThemeStatus themeStatus = new Select().from(ThemeStatus.class).where("theme_id = ?", id).executeSingle();
            if (themeStatus != null) {
                if (themeStatus.getStatus() != 1) {
                    themeStatus.setStatus(status);
                    themeStatus.save();
                }
            } else {
                new ThemeStatus(id, status).save();
            }
        }
    }

    /**
     * A local ThemeLog row takes priority and is copied into the subscribed field. Without one,
     * the value from JSON or from setSubscribed is returned.
     */
    public boolean isSubscribed() {
        ThemeLog log = new Select().from(ThemeLog.class).where("theme_id = ?", id).executeSingle();
        if (log != null) {
            subscribed = log.isSubscribed();
        }

        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
