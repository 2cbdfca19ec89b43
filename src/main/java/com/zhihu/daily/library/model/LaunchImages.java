/*
 * Holds a list of creatives, returned by getCreatives; it is null until filled.
 */
package com.zhihu.daily.library.model;

import java.util.List;

public class LaunchImages {
    List<Creative> creatives;

    public LaunchImages() {}

    public List<Creative> getCreatives() {
        return creatives;
    }
}
