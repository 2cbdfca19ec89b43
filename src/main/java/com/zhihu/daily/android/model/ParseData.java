/*
 * Carries the data part of a pushed message: a news id, a title and a message text, each read from
 * the JSON key named in its @Key annotation.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

public class ParseData extends DailyObject {
    @Key("news_id")
    private int newsId;

    @Key("title")
    private String title;

    @Key("message")
    private String message;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
