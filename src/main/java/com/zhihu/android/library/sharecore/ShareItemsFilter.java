package com.zhihu.android.library.sharecore;

/**
 * The filter a sharable or the share sheet hands to the panel.
 */
public interface ShareItemsFilter extends ShareFilter {
}
