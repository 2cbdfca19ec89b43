/*
 * Wraps the comments array of a response; getLatest returns a new empty list instead of null.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class Comments extends DailyObject {

    @Key("comments")
    private List<Comment> latest;

    public List<Comment> getLatest() {
        return latest == null ? new ArrayList<>() : latest;
    }

}
