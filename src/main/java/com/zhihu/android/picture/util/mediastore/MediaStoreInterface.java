package com.zhihu.android.picture.util.mediastore;

import android.content.Context;
import android.net.Uri;

interface MediaStoreInterface {
    /**
     * Inserts a row for the source uri into the collection. Returns the new row uri, or null on
     * failure.
     */
    Uri insert(Context context, Uri src, Uri collection, MediaStoreInfo info);
}
