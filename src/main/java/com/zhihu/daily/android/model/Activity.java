/*
 * Holds an activity's id and URL, read from a JSON response through the @Key field mappings.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

public class Activity extends DailyObject{

    @Key("id")
    private int id;

    @Key("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

}
