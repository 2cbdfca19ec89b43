package com.zhihu.android.picture.util;

import android.net.Uri;

import com.zhihu.android.base.FileUris;

import java.io.File;

/**
 * Uris of the picture files the app writes.
 */
public class PictureUriUtils {

    /**
     * A content uri that other apps may read when granted, served by the app's FileProvider.
     */
    public static Uri getFileUri(File file) {
        return FileUris.getUriForFile(file);
    }
}
