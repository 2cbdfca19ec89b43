/*
 * Remembers event names in a lazily created set and reports whether each name was seen before.
 */
package com.zhihu.android.data.analytics.device;

import java.util.HashSet;
import java.util.Set;

public class DuplicateFilter {

    private Set<String> seen;

    /**
     * The first call for a name records it and returns false; every later call for that name
     * returns true.
     */
    public boolean markSeen(String eventName) {
        if (seen == null) {
            seen = new HashSet<>();
        }

        if (seen.contains(eventName)) {
            return true;
        } else {
            seen.add(eventName);
            return false;
        }
    }
}
