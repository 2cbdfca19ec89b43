/*
 * JSON model of a day's story feed: its date, the regular stories and the top stories.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class StoryList extends DailyObject {
    @Key("date")
    public String date;

    @Key("stories")
    public List<Story> stories;

    @Key("top_stories")
    public List<Story> topStories;
}
