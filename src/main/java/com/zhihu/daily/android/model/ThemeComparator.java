package com.zhihu.daily.android.model;

import java.util.Comparator;

/**
 * Puts unread themes ahead of read ones; every other pair compares equal, so a stable sort keeps
 * the incoming order.
 */
public class ThemeComparator implements Comparator<Theme> {
    @Override
    public int compare(Theme lHs, Theme rHs) {
        if (lHs != null && rHs != null) {
            // Each comparison runs two database queries, one per theme.
            boolean lHsUnRead = lHs.isUnRead();
            boolean rHsUnRead = rHs.isUnRead();
            if (lHsUnRead && !rHsUnRead) {
                return -1;
            }
        }

        return 0;
    }
}
