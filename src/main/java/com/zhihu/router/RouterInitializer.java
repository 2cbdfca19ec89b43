package com.zhihu.router;

import com.zhihu.daily.android.epic.activity.ContentActivity;
import com.zhihu.daily.android.epic.activity.StoryListActivity;
import com.zhihu.uri.RouteTable;

/**
 * The app's route table, which UriRouter loads once. Only the deep links the app handles: a story
 * (ContentActivity reads the "id" query parameter) and a section (StoryListActivity reads "id").
 */
public final class RouterInitializer {
    /**
     * The scheme given to links that come without one.
     */
    public static final String DEFAULT_SCHEME = "zhdaily";

    private RouterInitializer() {
    }

    public static void init() {
        RouteTable.addQueryRoute("epic", ContentActivity.class, 0, DEFAULT_SCHEME, "story", "id", "long");
        RouteTable.addQueryRoute("epic", StoryListActivity.class, 0, DEFAULT_SCHEME, "section", "id", "long");
    }
}
