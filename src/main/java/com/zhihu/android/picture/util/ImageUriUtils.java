/*
 * Maps image URIs to a format name, a Bitmap.CompressFormat or a file-system path.
 * detectImageTypeFromUri opens the URI through the content resolver of the context from
 * PictureContextHolder, hands the stream to detectImageType, which compares the first twelve bytes
 * with fixed header patterns, and then closes the stream with closeQuietly. getFilePathFromUri
 * branches on the document authority or the URI scheme. For content-backed cases it asks
 * queryDataColumn for the _data column of the first row. toCompressFormat turns a type name, such
 * as one returned by detection, into an encoder format.
 */
package com.zhihu.android.picture.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.zhihu.android.picture.PictureContextHolder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class ImageUriUtils {

    /**
     * Matching ignores case. A null type, "bmp", "gif", "tiff" and any other unlisted name fall
     * through to JPEG, so the result is never null.
     */
    public static Bitmap.CompressFormat toCompressFormat(String type) {
        if ("jpg".equalsIgnoreCase(type) || "jpeg".equalsIgnoreCase(type)) {
            return Bitmap.CompressFormat.JPEG;
        }
        if ("png".equalsIgnoreCase(type)) {
            return Bitmap.CompressFormat.PNG;
        }
        if ("webp".equalsIgnoreCase(type)) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public static String getImageTypeFromString(String uriString, String fallback) {
        // The type is decided by reading the content at the parsed URI, not by looking at the
        // string's extension.
        return detectImageTypeFromUri(Uri.parse(uriString), fallback);
    }

    /**
     * Returns the fallback when the stream cannot be opened or read, or when no known header
     * matches. A null stream makes detectImageType throw, and the catch here turns that into the
     * fallback too.
     */
    public static String detectImageTypeFromUri(Uri uri, String fallback) {
        // If the holder returns null, the getContentResolver call inside the try throws and the
        // caller gets the fallback.
        Context context = PictureContextHolder.getContext();
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            String detectImageType = detectImageType(inputStream);
            return detectImageType == null ? fallback : detectImageType;
        } catch (Exception e) {
            return fallback;
        } finally {
            // Runs on every path, including both returns. closeQuietly skips the null that is left
            // when opening fails.
            closeQuietly(inputStream);
        }
    }

    /**
     * Detects the image type from the magic bytes at the start of the stream.
     */
    public static String detectImageType(InputStream inputStream) {
        // Twelve bytes cover the longest pattern checked below, which reads up to index 11. Slots
        // that a short read leaves unfilled keep their initial zero and are compared as zero.
        byte[] header = new byte[12];
        try {
            inputStream.read(header);
            // Masking with 0xff turns each signed byte into 0..255, so comparisons with values
            // above 127 can match. For example, byte -1 becomes 255.
            int b0 = header[0] & 0xff;
            int b1 = header[1] & 0xff;
            int b2 = header[2] & 0xff;
            int b3 = header[3] & 0xff;
            int b4 = header[4] & 0xff;
            int b5 = header[5] & 0xff;
            int b6 = header[6] & 0xff;
            int b7 = header[7] & 0xff;
            int b8 = header[8] & 0xff;
            int b9 = header[9] & 0xff;
            int b10 = header[10] & 0xff;
            int b11 = header[11] & 0xff;
            // Checks run in order and the first match wins. This two-byte pattern is tested before
            // all the others.
            if (b0 == 66 && b1 == 77) {
                return "bmp";
            }
            // Two distinct four-byte patterns, here and in the next check, both map to "tiff".
            if (b0 == 73 && b1 == 73 && b2 == 42 && b3 == 0) {
                return "tiff";
            }
            if (b0 == 77 && b1 == 77 && b2 == 0 && b3 == 42) {
                return "tiff";
            }
            if (b0 == 71 && b1 == 73 && b2 == 70 && b3 == 56) {
                return "gif";
            }
            if (b0 == 137 && b1 == 80 && b2 == 78 && b3 == 71 && b4 == 13 && b5 == 10 && b6 == 26 && b7 == 10) {
                return "png";
            }
            // These three leading bytes are shared by three variants, and b3 picks among them. Two
            // variants give "jpeg" and one gives "jpg". Any other b3 drops out of this block to
            // the last check instead of returning.
            if (b0 == 255 && b1 == 216 && b2 == 255) {
                if (b3 == 224) {
                    return "jpeg";
                }
                // This variant also requires bytes 6 through 10 to match, while b4 and b5 can be
                // anything.
                if (b3 == 225 && b6 == 69 && b7 == 120 && b8 == 105 && b9 == 102 && b10 == 0) {
                    return "jpeg";
                }
                if (b3 == 238) {
                    return "jpg";
                }
            }
            // Bytes 0-3 and 8-11 must all match, and bytes 4-7 are ignored. Any mismatch returns
            // null, which detectImageTypeFromUri turns into its fallback.
            if (b0 != 82 || b1 != 73 || b2 != 70 || b3 != 70 || b8 != 87 || b9 != 69 || b10 != 66 || b11 != 80) {
                return null;
            }
            return "webp";
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns null for non-document URIs whose scheme is neither content nor file, and for an
     * external-storage document on a non-primary volume. For a media document with id "image:42",
     * the split gives type "image" and id "42", and the images table is queried with _id=? bound
     * to "42". A downloads document id is parsed as a long and appended to the public downloads
     * URI.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped, by joining the external storage directory
                // with the text after the colon. For example, "primary:DCIM/a.jpg" becomes the
                // storage directory plus "/DCIM/a.jpg".
                if ("primary".equalsIgnoreCase(parts[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if (isDownloadsDocument(uri)) {
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
            } else if (isMediaDocument(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String type = parts[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content URI is queried with no selection, so the provider decides which row
            // comes first.
            return queryDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // Decoded path, so percent-escapes become the real characters.
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Null entries are skipped and IOExceptions from close are swallowed, so one failed close does
     * not stop the rest. Other exception types still propagate.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns null when the provider gives no cursor or no rows. getColumnIndexOrThrow throws if
     * the result lacks _data. That exception is not caught here, but the finally block still
     * closes the cursor.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Each of these three helpers compares the authority exactly, and a null authority yields
     * false.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
