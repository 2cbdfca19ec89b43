/*
 * Two lists of ids from JSON, one under subscribed and one under others; either may be null.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class IDList extends DailyObject{

    @Key("subscribed")
    public List<Long> subscribed;

    @Key("others")
    public List<Long> others;

}
