package com.zhihu.matisse.internal.display;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a media uri.
 */
public final class MediaPathResolver {
    private MediaPathResolver() {
    }

    /**
     * A file uri's own path, a content uri's _data column, or null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
