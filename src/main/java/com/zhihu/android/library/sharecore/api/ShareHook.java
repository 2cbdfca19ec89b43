/*
 * Declares an empty interface with no methods or constants.
 */
package com.zhihu.android.library.sharecore.api;

public interface ShareHook {
}
