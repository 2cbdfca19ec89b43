/*
 * Holds the editors array and an item count; both come from JSON independently, and the list may
 * be null.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class EditorList extends DailyObject {

    @Key("item_count")
    public int itemCount;

    @Key("editors")
    public List<Editor> editors;

}
