/*
 * JSON model pairing an index and an author with a list of recommending editors.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class RecommenderItem extends DailyObject {
    @Key("index")
    int index;

    @Key("author")
    Editor author;

    @Key("recommenders")
    List<Editor> recommenders;

    public int getIndex() {
        return index;
    }

    public Editor getAuthor() {
        return author;
    }

    /**
     * A missing list yields a new empty list on each call, so anything added to it is not kept.
     */
    public List<Editor> getRecommenders() {
        return recommenders == null ? new ArrayList<Editor>() : recommenders;
    }
}
