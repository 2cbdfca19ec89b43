package com.zhihu.android.picture.util.mediastore;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.PictureFileUtils;

class MediaPreQStore extends MediaStoreBase {
    static class InstanceHolder {
        /**
         * This is the holder idiom: the instance is built on first access to INSTANCE, when the
         * JVM initializes this class.
         */
        static final MediaStoreInterface INSTANCE = new MediaPreQStore();

        InstanceHolder() {
        }
    }

    MediaPreQStore() {
    }

    private boolean isFileUri(Uri src) {
        return src.toString().startsWith("file://");
    }

    @Override
    protected void putColumns(ContentValues contentValues, Uri src, MediaStoreInfo info) {
        if (isFileUri(src)) {
            String path = src.getPath();
            Logger.log("MediaPreQImpl", "inserting data column: " + path);
            contentValues.put("_data", path);
        }
    }

    @Override
    public Uri insert(Context context, Uri src, Uri target, MediaStoreInfo info) {
        Uri outUri = super.insert(context, src, target, info);
        if (outUri == null) {
            Logger.logUntagged("Failed to insert media: " + src);
            return null;
        }
        // File uris are referenced through the _data column; other sources are copied into the new entry.
        if (!isFileUri(src)) {
            try {
                PictureFileUtils.copyContent(context.getContentResolver(), src, outUri);
            } catch (Exception e) {
                Logger.logError("MediaPreQImpl", e.getMessage());
                context.getContentResolver().delete(outUri, null, null);
                return null;
            }
            Logger.log("MediaPreQImpl", "inserted: " + outUri);
        }
        return outUri;
    }
}
