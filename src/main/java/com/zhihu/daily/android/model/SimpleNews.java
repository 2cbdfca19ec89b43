/*
 * JSON model of a brief news item that can check the read_news table and serialize itself with an
 * extra id entry.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.query.Select;
import com.google.api.client.util.Key;

public class SimpleNews extends DailyObject {
    @Key("news_id")
    private Long newsId;

    @Key("thumbnail")
    private String thumbnailUrl;

    @Key("title")
    private String title;

    @Key("url")
    private String url;

    @Key("display_date")
    private String dateString;

    /**
     * An item counts as read when a ReadNews row with this news id exists.
     */
    public boolean isRead() {
        return new Select().from(ReadNews.class).where("news_id = ?", newsId).executeSingle() != null;
    }

    public Long getNewsId() {
        return newsId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDateString() {
        return dateString;
    }

    /**
     * The id entry, copied from newsId, is put on this object itself rather than on a copy before
     * toString() renders it.
     */
    public String toNewsString() {
        put("id", newsId);
        return toString();
    }
}
