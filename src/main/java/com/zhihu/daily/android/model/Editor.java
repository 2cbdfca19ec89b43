/*
 * Models an editor profile from JSON, plus a client-side position, itemIndex, that is shown as a
 * numeral string. Every string getter except the URL token getter returns an empty string for
 * null.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;
import com.zhihu.daily.android.util.NumberConverter;

public class Editor extends DailyObject {

    @Key("id")
    private int id;

    @Key("name")
    private String name;

    @Key("title")
    private String title;

    @Key("bio")
    private String bio;

    @Key("url")
    private String url;

    @Key("avatar")
    private String avatar;

    @Key("zhihu_url_token")
    private String zhihuUrlToken;

    /**
     * Not mapped from JSON; it stays 0 until setItemIndex is called.
     */
    private int itemIndex;

    public Editor() {
    }

    /**
     * Used without JSON, so id stays 0 and title, avatar and URL token stay null.
     */
    public Editor(String name, String bio, String url) {
        this.name = name;
        this.bio = bio;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getBio() {
        return bio == null ? "" : bio;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getZhihuUrlToken() {
        return this.zhihuUrlToken;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    // item index written as Chinese numerals
    public String getItemString() {
        // The int is first turned into its decimal string, for example 3 becomes "3", and that
        // string is what the converter receives.
        return NumberConverter.getInstance(NumberConverter.Language.ChineseSimplified).convert(Long.toString(itemIndex));
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

}
