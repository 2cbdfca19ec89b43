/*
 * Public entry points for saving pictures. copyToPictures copies a file into the app's picture
 * directory. insertImage describes a file with MediaStoreInfo and passes it to insert, which
 * delegates to the store the shared factory picks for the current storage mode.
 */
package com.zhihu.android.picture.util.mediastore;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.util.ImageUriUtils;
import com.zhihu.android.picture.util.PictureFileUtils;

import java.io.File;
import java.io.IOException;

public class MediaStoreHelper {
    // True up to Android P, or when the app still runs with legacy external storage.
    public static boolean isScopedStorageLegacy() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return true;
        }
        return Environment.isExternalStorageLegacy();
    }

    public static File copyToPictures(Context context, File file, String path) {
        // The last argument is true only under scoped storage, so the directory choice follows the
        // same mode as the insert path.
        File picture_dir = PictureFileUtils.getPictureDirectory(context, context.getString(PictureResources.string.picture_save_dir), !isScopedStorageLegacy());
        File new_picture = new File(picture_dir, path);
        try {
            // A false result and an IOException both yield null, so callers need only a null
            // check.
            if (!PictureFileUtils.copyFile(file, new_picture, false)) {
                return null;
            }
            return new_picture;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Uri insertImage(Context context, File file, String path) {
        // Falls back to jpeg when no type is detected, giving mime types such as image/jpeg.
        String extension = ImageUriUtils.detectImageTypeFromUri(Uri.fromFile(file), "jpeg");
        String relativePath = null;
        if (!TextUtils.isEmpty(path)) {
            // For example, path "saved" gives Pictures/saved; only the scoped store writes this
            // column.
            relativePath = Environment.DIRECTORY_PICTURES + File.separator + path;
        }
        return insert(context, Uri.parse("file://" + file.getPath()), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new MediaStoreInfo(file.getName(), relativePath, "image/" + extension, file.length()));
    }

    private static MediaStoreFactory factory = new MediaStoreFactory();

    public static Uri insert(Context context, Uri src, Uri target, MediaStoreInfo info) {
        return factory.getMediaStore().insert(context, src, target, info);
    }
}
