/*
 * Bundles a comment, the users who liked it and its story from one response; getUsers returns a
 * new empty list when the field is missing.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

public class CommentLikes extends DailyObject {
    @Key("comment")
    private Comment comment;

    @Key("users")
    private List<User> users;

    @Key("story")
    private Story story;

    public Comment getComment() {
        return comment;
    }

    public List<User> getUsers() {
        return users == null ? new ArrayList<>() : users;
    }

    public Story getStory() {
        return story;
    }

}
