package com.zhihu.android.library.sharecore;

import com.zhihu.android.library.sharecore.share.ShareTarget;

import java.util.List;

/**
 * Optional service: the targets of a panel opened without a sharable.
 */
public interface DefaultShareItemsProvider {
    void provideDefaultShareItems(List<ShareTarget> items);
}
