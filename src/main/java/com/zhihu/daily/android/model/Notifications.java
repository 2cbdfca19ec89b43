/*
 * Holds a parsed notification feed: the notifications array and a last_time value, both read from
 * JSON through the @Key fields.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Notifications extends DailyObject {
    @Key("notifications")
    private List<Notification> list;

    @Key("last_time")
    private Double lastTime;

    /**
     * Every entry whose type is neither 1 nor 2 is removed from the stored list itself, so the
     * filtering lasts after the call. A missing list yields a fresh empty list that is not kept.
     */
    public List<Notification> getList() {
        if (list == null) {
            return new ArrayList<>();
        }

        Iterator<Notification> iterator = list.iterator();
        while (iterator.hasNext()) {
            Notification next = iterator.next();
            if (next.getType() != 1 && next.getType() != 2) {
                iterator.remove();
            }
        }
        return list;
    }

    public Double getLastTime() {
        return lastTime;
    }
}
