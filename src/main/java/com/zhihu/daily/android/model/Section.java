/*
 * JSON model of a section: id, name, description, thumbnail, story list and a timestamp that
 * equality is based on.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class Section extends DailyObject {
    @Key("timestamp")
    private int timestamp;

    @Key("id")
    private int id;

    @Key("name")
    private String name;

    @Key("description")
    private String description;

    @Key("thumbnail")
    private String thumbnailUrl;

    @Key("stories")
    private List<Story> storyList;

    public Section() {

    }

    public Section(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<Story> getStoryList() {
        return storyList;
    }

    public int getTimestamp() {
        return timestamp;
    }

    /**
     * Only timestamps are compared; id and name are ignored. If either timestamp is 0 the result
     * is false, so a section with timestamp 0 matches nothing, not even itself. Example:
     * timestamps 5 and 5 are equal, while 0 and 0 are not.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof Section) {
            Section section = (Section) o;
            result = timestamp != 0 && section.getTimestamp() != 0 && timestamp == section.getTimestamp();
        }
        return result;
    }
}
