package com.zhihu.android.picture;

import android.content.Context;

/**
 * Chooses the extra items of the viewer's long-press sheet. Found through ServiceRegistry.
 */
public interface BottomSheetItemProvider {
    /**
     * Bit flags of the extra items to show: 1 for the first, 16 for the second.
     */
    int getExtraItemFlags(Context context);
}
