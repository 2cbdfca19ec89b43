package com.zhihu.android.library.sharecore;

import android.content.Context;

/**
 * Optional service: fetches an ad for the share sheet that asks.
 */
public interface ShareAdFetcher {
    void fetchAd(Context context, ShareCallback callback);
}
