package com.zhihu.matisse.internal.album;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * The album list: one row per media store bucket after an "All" row, in the columns COLUMNS.
 */
public class AlbumLoader {
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";
    public static final String[] COLUMNS = {
            MediaStore.Files.FileColumns._ID,
            "bucket_id",
            "bucket_display_name",
            COLUMN_URI,
            COLUMN_COUNT};

    /**
     * The bucket columns are read row by row, which every version's media store has.
     */
    public static CursorLoader newInstance(Context context) {
        return MediaStoreAlbumLoader.Companion.createLoader(context);
    }
}
