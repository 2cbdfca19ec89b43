/*
 * JSON model of a story, filled from its @Key fields, that also answers questions from local
 * ActiveAndroid tables. Read state comes from ReadNews, favorites from FavoriteNews, votes from
 * StoryVoteLog and theme subscription from ThemeLog. Several getters map null text to empty
 * strings, and getType converts the numeric type through StoryType. sectionOrThemeInfo packs theme
 * and section details into escaped JSON text.
 */
package com.zhihu.daily.android.model;

import android.text.TextUtils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Key;

import java.util.List;

public class Story extends DailyObject {
    @Key("id")
    private int id;

    @Key("title")
    private String title;

    @Key("image_source")
    private String imageSource;

    @Key("ga_prefix")
    private String gaPrefix;

    @Key("type")
    private int type;

    @Key("share_url")
    private String shareUrl;

    @Key("images")
    private List<String> images;

    @Key("image")
    private String imageUrl;

    @Key("display_date")
    private String displayDate;

    @Key("multipic")
    private boolean multipic;

    @Key("theme")
    private Theme theme;

    @Key("section")
    private Section section;

    @Key("recommenders")
    private List<Editor> recommenders;

    @Key("body")
    private String body;

    @Key("css")
    private List<String> cssList;

    @Key("js")
    private List<String> jsList;

    private String date;

    private String thumbnailUrl;

    public Story() {
    }

    public Story(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(imageUrl);
    }

    /**
     * Theme and section keys appear only when those objects exist, but theme_subscribed is always
     * written, as false when there is no theme. Every double quote is then escaped with a
     * backslash, so {"theme_subscribed":false} comes out as {\"theme_subscribed\":false} and can
     * sit inside a double-quoted string.
     */
    public String sectionOrThemeInfo() {
        GenericJson result = new GenericJson();
        result.setFactory(JacksonFactory.getDefaultInstance());
        if (theme != null) {
            result.put("theme_id", theme.getId());
            result.put("theme_name", theme.getName());
            result.put("theme_image", theme.getThumbnailUrl());
        }

        if (section != null) {
            result.put("section_id", section.getId());
            result.put("section_name", section.getName());
            result.put("section_thumbnail", section.getThumbnailUrl());
        }

        Boolean subscribed = isThemeSubscribed();
        result.put("theme_subscribed", subscribed == null ? Boolean.valueOf(false) : subscribed);
        return result.toString().replaceAll("\"", "\\\\\"");
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns null when the stored number has no StoryType, for example 7.
     */
    public StoryType getType() {
        return StoryType.valueOf(type);
    }

    /**
     * Example: with no ga_prefix, id 42 and title Hello, the label is 42 - Hello; with prefix p1
     * it becomes p1 - Hello.
     */
    public String getAnalyticsLabel() {
        return TextUtils.isEmpty(gaPrefix) ? id + " - " + getTitle() : gaPrefix + " - " + getTitle();
    }

    /**
     * An id of 0 counts as unread without querying the table.
     */
    public boolean isRead() {
        return id != 0 && new Select().from(ReadNews.class).where("news_id = ?", id).executeSingle() != null;
    }

    /**
     * Unlike isRead, this makes no separate check for id 0.
     */
    public boolean isFavorite() {
        return new Select().from(FavoriteNews.class).where("news_id = ?", id).executeSingle() != null;
    }

    public void addFavorite() {
        new FavoriteNews(this).save();
    }

    /**
     * Deletes all FavoriteNews rows whose news_id equals this story's id.
     */
    public void removeFavorite() {
        new Delete().from(FavoriteNews.class).where("news_id = ?", id).execute();
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getGaPrefix() {
        return gaPrefix;
    }

    public Theme getTheme() {
        return theme;
    }

    public Section getSection() {
        return section;
    }

    public List<Editor> getRecommenders() {
        return recommenders;
    }

    public List<String> getJsList() {
        return jsList;
    }

    public List<String> getCssList() {
        return cssList;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isMultipic() {
        return multipic;
    }

    /**
     * Two stories are equal when their ids match; every other field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o instanceof Story) {
            Story story = (Story) o;
            result = getId().equals(story.getId());
        } else {
            result = false;
        }
        return result;
    }

    public String getImageSource() {
        return imageSource == null ? "" : imageSource;
    }

    /**
     * Id 0 and a missing log both give VOTE_STATUS_UN_VOTE. Otherwise the method returns the
     * status stored in StoryVoteLog for this id.
     */
    public int getVoteStatus() {
        int result;
        if (id == 0) {
            result = StoryInfo.VOTE_STATUS_UN_VOTE;
        } else {
            StoryVoteLog log = new Select().from(StoryVoteLog.class).where("story_id = ?", id).executeSingle();
            result = log == null ? StoryInfo.VOTE_STATUS_UN_VOTE : log.getVoteStatus();
        }
        return result;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * On first use the first element of images is cached in thumbnailUrl, and once cached, later
     * setImages calls no longer change it. With no images the value stays null and is checked
     * again on the next call.
     */
    public String getThumbnailUrl() {
        if (thumbnailUrl == null) {
            if (images == null || images.size() == 0) {
                thumbnailUrl = null;
            } else {
                thumbnailUrl = images.get(0);
            }
        }
        return thumbnailUrl;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns null when there is no theme. Otherwise it returns the ThemeLog value, or false when
     * no log row exists.
     */
    public Boolean isThemeSubscribed() {
        Boolean result;
        if (theme == null) {
            result = null;
        } else {
            ThemeLog log = new Select().from(ThemeLog.class).where("theme_id = ?", theme.getId()).executeSingle();
            result = log == null ? Boolean.valueOf(false) : log.isSubscribed();
        }
        return result;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public Story merge(Story detail) {
        return this;
    }
}
