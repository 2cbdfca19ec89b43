/*
 * Returns the singleton store for the current storage mode, checking
 * MediaStoreHelper.isScopedStorageLegacy() on every call. Legacy mode gets the _data-based store;
 * otherwise the relative_path store that copies bytes is used.
 */
package com.zhihu.android.picture.util.mediastore;

import com.zhihu.android.picture.util.Logger;

class MediaStoreFactory {
    MediaStoreInterface getMediaStore() {
        MediaStoreInterface instance;
        if (MediaStoreHelper.isScopedStorageLegacy()) {
            Logger.log("MediaStoreAbstractFactory", "getMediaStoreInstance MediaStoreInterface for pre-Q");
            instance = MediaPreQStore.InstanceHolder.INSTANCE;
        } else {
            Logger.log("MediaStoreAbstractFactory", "getMediaStoreInstance MediaStoreInterface for Q");
            instance = MediaQStore.InstanceHolder.INSTANCE;
        }
        return instance;
    }
}
