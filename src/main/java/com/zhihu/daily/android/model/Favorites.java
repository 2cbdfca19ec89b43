/*
 * Holds a page of favorite stories with a count and a last time from JSON, and can copy the
 * stories into the local database. saveInDB writes one FavoriteNews for each story inside a single
 * ActiveAndroid transaction.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.ActiveAndroid;
import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class Favorites extends DailyObject {

    @Key("count")
    private Integer count;

    @Key("last_time")
    private Integer lastTime;

    @Key("stories")
    private List<Story> data;

    public List<Story> getData() {
        return data == null ? new ArrayList<Story>() : data;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getLastTime() {
        return lastTime;
    }

    public void saveInDB() {
        // Nothing is written for null or empty data.
        if (data == null || data.size() == 0) return;

        ActiveAndroid.beginTransaction();
        try {

            // Runs from the last story to the first, so the first story in the list is saved last.
            for (int i = data.size()-1; i >= 0; i--) {
                Story story = data.get(i);
                FavoriteNews newsFavorite = new FavoriteNews(story);
                newsFavorite.save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

}
