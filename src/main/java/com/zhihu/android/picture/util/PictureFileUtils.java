package com.zhihu.android.picture.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.zhihu.android.picture.PictureResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folders and copies for saved and shared pictures. A true inAppStorage flag means the app's own
 * folders (no storage permission, or scoped storage); false means the shared Pictures folder.
 */
public class PictureFileUtils {

    /**
     * A folder for decoded or converted images, made if needed; null if it can't be made.
     */
    public static File createImageCacheDir(Context context, boolean inAppStorage) {
        File base = inAppStorage ? null : context.getExternalCacheDir();
        return makeDirectory(new File(base != null ? base : context.getCacheDir(), "images"));
    }

    /**
     * The folder that saved images go to, named by the picture_save_dir string.
     */
    public static File getOutputDirectory(Context context, boolean inAppStorage) {
        return getPictureDirectory(context, context.getString(PictureResources.string.picture_save_dir), inAppStorage);
    }

    public static File getPictureDirectory(Context context, String name, boolean inAppStorage) {
        File base = inAppStorage
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return makeDirectory(new File(base, name));
    }

    /**
     * Copies source to target; when move is true the source is deleted after a full copy.
     */
    public static boolean copyFile(File source, File target, boolean move) throws IOException {
        if (source == null || !source.isFile() || target == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        return !move || source.delete();
    }

    /**
     * Copies the content behind source into target (for example a new media store entry).
     */
    public static void copyContent(ContentResolver resolver, Uri source, Uri target) throws IOException {
        try (InputStream in = resolver.openInputStream(source); OutputStream out = resolver.openOutputStream(target)) {
            if (in == null || out == null) {
                throw new IOException("Can't open " + (in == null ? source : target));
            }
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    private static File makeDirectory(File directory) {
        return directory.isDirectory() || directory.mkdirs() ? directory : null;
    }
}
