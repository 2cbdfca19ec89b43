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
     * Unknown or null names fall back to JPEG. The literal-first equalsIgnoreCase calls never
     * throw on null.
     */
    public static Bitmap.CompressFormat toCompressFormat(String str) {
        if ("jpg".equalsIgnoreCase(str) || "jpeg".equalsIgnoreCase(str)) {
            return Bitmap.CompressFormat.JPEG;
        }
        if ("png".equalsIgnoreCase(str)) {
            return Bitmap.CompressFormat.PNG;
        }
        if ("webp".equalsIgnoreCase(str)) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public static String getImageTypeFromString(String str, String str2) {
        return detectImageTypeFromUri(Uri.parse(str), str2);
    }

    /**
     * Returns the fallback str when the stream cannot be opened or read, or when no known header
     * matches. A null stream makes detectImageType throw, and the catch here turns that into the
     * fallback too.
     */
    public static String detectImageTypeFromUri(Uri uri, String str) {
        Context context = PictureContextHolder.getContext();
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            String detectImageType = detectImageType(inputStream);
            return detectImageType == null ? str : detectImageType;
        } catch (Exception e) {
            return str;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Detects the image type from the magic bytes at the start of the stream.
     */
    public static String detectImageType(InputStream inputStream) {
        // A single read may fill fewer than 12 bytes. Unfilled slots stay 0, so a short or empty
        // stream matches nothing and yields null. The bytes read are consumed, not reset.
        byte[] header = new byte[12];
        try {
            inputStream.read(header);
            // Masking turns signed bytes into 0..255 so they compare against the unsigned values
            // below.
            int i = header[0] & 0xff;
            int i2 = header[1] & 0xff;
            int i3 = header[2] & 0xff;
            int i4 = header[3] & 0xff;
            int i5 = header[4] & 0xff;
            int i6 = header[5] & 0xff;
            int i7 = header[6] & 0xff;
            int i8 = header[7] & 0xff;
            int i9 = header[8] & 0xff;
            int i10 = header[9] & 0xff;
            int i11 = header[10] & 0xff;
            int i12 = header[11] & 0xff;
            if (i == 66 && i2 == 77) {
                return "bmp";
            }
            if (i == 73 && i2 == 73 && i3 == 42 && i4 == 0) {
                return "tiff";
            }
            if (i == 77 && i2 == 77 && i3 == 0 && i4 == 42) {
                return "tiff";
            }
            if (i == 71 && i2 == 73 && i3 == 70 && i4 == 56) {
                return "gif";
            }
            if (i == 137 && i2 == 80 && i3 == 78 && i4 == 71 && i5 == 13 && i6 == 10 && i7 == 26 && i8 == 10) {
                return "png";
            }
            // These variants return "jpeg" or "jpg", and toCompressFormat maps both to JPEG.
            if (i == 255 && i2 == 216 && i3 == 255) {
                if (i4 == 224) {
                    return "jpeg";
                }
                // This variant also requires bytes 6 through 10 to match.
                if (i4 == 225 && i7 == 69 && i8 == 120 && i9 == 105 && i10 == 102 && i11 == 0) {
                    return "jpeg";
                }
                if (i4 == 238) {
                    return "jpg";
                }
            }
            // The only check that needs all 12 header bytes.
            if (i != 82 || i2 != 73 || i3 != 70 || i4 != 70 || i9 != 87 || i10 != 69 || i11 != 66 || i12 != 80) {
                return null;
            }
            return "webp";
        } catch (IOException e) {
            return null;
        }
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Document ids are split on ':', and an id without one makes parts[1] throw. Only
                // the "primary" volume maps to a path; other volumes fall through to null.
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // A non-numeric document id makes Long.parseLong throw NumberFormatException out
                // of this method.
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
            } else if (isMediaDocument(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String str = parts[0];
                // Stays null for document types other than image, video or audio.
                Uri contentUri = null;
                if ("image".equals(str)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // Decoded path, so percent-escapes become the real characters.
                return uri.getPath();
            }
        }
        return null;
    }

    public static void closeQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns the _data value of the first row only, or null when the cursor is null or empty.
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider has no _data column.
     * The cursor is closed either way.
     */
    private static String queryDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, str, strArr, null);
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
