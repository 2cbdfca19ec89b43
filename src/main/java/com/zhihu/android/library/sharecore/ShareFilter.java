package com.zhihu.android.library.sharecore;

import com.zhihu.android.library.sharecore.share.ShareTarget;

import java.util.List;

/**
 * Removes, in place, the targets a panel must not show.
 */
public interface ShareFilter {
    void filterShareItems(List<? extends ShareTarget> items);
}
