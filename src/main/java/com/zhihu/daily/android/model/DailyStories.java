/*
 * Holds one day's stories and top stories, keyed by a date string from JSON. The list getters
 * return new empty lists, and getDate an empty string, in place of null. Two instances are equal
 * when their date strings match, so the same day loaded twice compares equal.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;
import com.zhihu.daily.android.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyStories extends DailyObject {
    @Key("date")
    private String date;

    @Key("stories")
    private List<Story> storyList;

    @Key("top_stories")
    private List<Story> topStoryList;

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getFormatDate() {
        // Passes the raw field, which may be null, rather than the defaulted getDate value.
        return DateUtils.formatDate(date);
    }

    public List<Story> getStoryList() {
        return storyList == null ? new ArrayList<>() : storyList;
    }

    public List<Story> getTopStoryList() {
        return topStoryList == null ? new ArrayList<>() : topStoryList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DailyStories) {
            DailyStories dailyStory = (DailyStories) obj;
            return getDate().equals(dailyStory.getDate());
        }
        return false;
    }

}
