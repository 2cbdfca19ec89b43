package com.zhihu.android.library.sharecore;

/**
 * The share sheet as seen by a {@link ShareAdFetcher}.
 */
public interface ShareCallback {
}
