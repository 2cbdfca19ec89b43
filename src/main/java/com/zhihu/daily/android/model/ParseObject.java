/*
 * Wraps a pushed message as an action string plus a nested ParseData, filled from the action and
 * data JSON keys.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

public class ParseObject extends DailyObject {
    @Key("action")
    private String action;

    @Key("data")
    private ParseData data;

    public String getAction() {
        return action;
    }

    public ParseData getData() {
        return data;
    }
}
