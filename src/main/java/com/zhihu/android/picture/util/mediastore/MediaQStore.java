/*
 * Media store strategy for scoped storage. The base insert creates the row and sets relative_path
 * when one is given. The source bytes are then always streamed into the new entry, whatever the
 * source scheme. If copying throws, the row is deleted and null is returned.
 */
package com.zhihu.android.picture.util.mediastore;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.PictureFileUtils;

@TargetApi(Build.VERSION_CODES.Q)
class MediaQStore extends MediaStoreBase {
    static class InstanceHolder {
        static final MediaStoreInterface INSTANCE = new MediaQStore();

        InstanceHolder() {
        }
    }

    MediaQStore() {
    }

    @Override
    protected void putColumns(ContentValues contentValues, Uri src, MediaStoreInfo info) {
        String relativePath = info.getRelativePath();
        // A null or empty path leaves the column unset rather than writing an empty value.
        if (!TextUtils.isEmpty(relativePath)) {
            contentValues.put("relative_path", relativePath);
        }
    }

    @Override
    public Uri insert(Context context, Uri src, Uri target, MediaStoreInfo info) {
        Uri outUri = super.insert(context, src, target, info);
        if (outUri == null) {
            Logger.logUntagged("Failed to insert media: " + src);
            return null;
        }
        try {
            PictureFileUtils.copyContent(context.getContentResolver(), src, outUri);
        } catch (Exception e) {
            Logger.logError("MediaQImpl", e.getMessage());
            // Deleting the row keeps an empty or partial entry from remaining in the collection.
            context.getContentResolver().delete(outUri, null, null);
            return null;
        }
        Logger.log("MediaQImpl", "inserted: " + outUri);
        return outUri;
    }
}
