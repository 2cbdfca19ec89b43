/*
 * Image helpers for Android: telling GIF sources apart by URL or Uri, resolving a document,
 * content or file Uri to a filesystem path through the "_data" column, reading EXIF orientation,
 * and decoding a Uri into a bitmap whose longer edge is bounded. Decoding runs readBitmap, then
 * readDimensions for a bounds-only pass that picks a sample size, then decodeStream, which decodes
 * and rotates by EXIF plus an extra angle, then scaleBitmap to fit the limit. EXIF reads in
 * getUriRotation use the context from PictureContextHolder, not the caller's context. isGifUrl
 * borrows a pooled builder from PictureUrlUtils and reads the format it parsed.
 */
package com.zhihu.android.picture.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.zhihu.android.picture.PictureContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class PictureImageUtils {
    private static final Set<String> staticImageExtensions = new HashSet<>();

    static {
        staticImageExtensions.add("jpg");
        staticImageExtensions.add("jpeg");
        staticImageExtensions.add("png");
    }

    /**
     * Null or empty input gives false. Otherwise the extension of the last path segment is
     * compared with "gif" exactly, so "a.GIF" does not match; the query is not part of the path,
     * so "a.gif?x=1" does.
     */
    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return PictureUrlUtils.withBuilder(builder -> isGifInBuilder(url, builder));
        }
    }

    /**
     * The result has to be computed inside the callback, because withBuilder resets the builder as
     * soon as the callback returns.
     */
    private static Boolean isGifInBuilder(String url, PictureUrlUtils.PictureUrlBuilder builder) {
        builder.setUrl(url);
        return "gif".equals(builder.format);
    }

    /**
     * Document Uris are resolved by provider authority. A plain content Uri is queried directly, a
     * file Uri returns its path, and anything else, including storage documents on a volume other
     * than "primary", gives null.
     */
    public static String getRealPath(Context context, Uri uri) {
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // For example "primary:DCIM/a.jpg" becomes the external storage directory plus
                // "/DCIM/a.jpg". An id with no colon makes split[1] throw
                // ArrayIndexOutOfBoundsException.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // Long.parseLong throws NumberFormatException when the download document id is not
                // numeric.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
            } else {
                if (isMediaDocument(uri)) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // The type prefix chooses the collection and the part after the colon becomes
                    // the _id, e.g. "image:42" looks up row 42 in the images collection.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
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

    /**
     * Returns the "_data" value of the first row, or null when the query returns no cursor or no
     * rows. getColumnIndexOrThrow throws IllegalArgumentException when the provider has no such
     * column.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String string;
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
            return string;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Rotates about the origin with filtering; Bitmap.createBitmap then places the rotated bounds
     * at 0,0, so 90 or 270 swaps width and height.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Every failure, whether a missing stream, an unreadable file or bad EXIF, is logged and
     * reported as 0, so callers cannot tell "no rotation" from "could not read". The stream is
     * closed quietly on all paths.
     */
    public static int getUriRotation(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = PictureContextHolder.getContext().getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return 0;
            }
            return getOrientationDegrees(new ExifInterface(inputStream));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return 0;
        } finally {
            ImageUriUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Only IOException is caught here; it is printed and 0 is returned.
     */
    public static int getPathRotation(String path) {
        try {
            return getOrientationDegrees(new ExifInterface(path));
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 3 gives 180, 6 gives 90, 8 gives 270. A
     * missing tag reads as 1, and 1 as well as the mirrored values 2, 4, 5 and 7 all give 0.
     */
    private static int getOrientationDegrees(ExifInterface exifInterface) {
        int orientation = exifInterface.getAttributeInt("Orientation", 1);
        if (orientation == 3) {
            return 180;
        }
        if (orientation == 6) {
            return 90;
        }
        if (orientation != 8) {
            return 0;
        }
        return 270;
    }

    @Deprecated
    public static void scanFile(Context context, String path) {
        if (context != null && path != null) {
            scanFile(context, new File(path));
        }
    }

    /**
     * Asks the media scanner to index the file by broadcasting its file Uri. A null context or
     * file does nothing.
     */
    @Deprecated
    public static void scanFile(Context context, File file) {
        if (context != null && file != null) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

    /**
     * Works on the whole Uri string and compares the resulting type with "gif" ignoring case; a
     * null Uri gives false.
     */
    public static boolean isGifUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        return "gif".equalsIgnoreCase(ImageUriUtils.getImageTypeFromString(uri.toString(), "jpg"));
    }

    /**
     * Adds the extra rotation. Totals that are multiples of 360 skip rotating, e.g. EXIF 270
     * plus 90.
     */
    private static Bitmap rotateByExif(Bitmap bitmap, Uri uri, int extraRotation) {
        // Opens the Uri a second time to read EXIF. This also happens during the bounds-only
        // decode, when the bitmap is null. A negative total such as -90 has a nonzero remainder,
        // so the bitmap is rotated counterclockwise.
        int uriRotation = getUriRotation(uri) + extraRotation;
        return (uriRotation % 360 != 0 && bitmap != null) ? rotateBitmap(uriRotation, bitmap) : bitmap;
    }


    /**
     * maxDimension is the maximum edge. Integer.MAX_VALUE skips subsampling and decodes with null
     * options. extraRotation is an extra rotation, and mutable requests a mutable bitmap.
     */
    public static Bitmap readBitmap(Context context, Uri uri, int maxDimension, int extraRotation, boolean mutable) {
        BitmapFactory.Options options;
        Logger.debug("PictureImageUtils", "readBitmap: maxDimension:" + maxDimension);
        if (maxDimension < Integer.MAX_VALUE) {
            // The bounds pass decodes the header and reads EXIF, so one readBitmap opens the Uri
            // several times. A failed bounds decode reports -1 for both edges, which leaves
            // sampleSize at 1.
            int[] readDimensions = readDimensions(context, extraRotation, uri);
            int sampleSize = 1;
            if (maxDimension < readDimensions[0] || maxDimension < readDimensions[1]) {
                // Takes the smaller rounded ratio, e.g. 4000x3000 with maxDimension=1000 gives
                // min(4, 3) = 3. A result of 0 behaves like 1 in BitmapFactory. scaleBitmap then
                // fits the result within maxDimension.
                sampleSize = Math.min(Math.round((1.0f * readDimensions[0]) / maxDimension), Math.round((1.0f * readDimensions[1]) / maxDimension));
            }
            // mutable is applied only on this path. With Integer.MAX_VALUE the options are null
            // and the flag is not passed to BitmapFactory.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inMutable = mutable;
            Logger.debug("PictureImageUtils", "readBitmap: sampleSize " + sampleSize);
        } else {
            options = null;
        }
        // scaleBitmap receives the bitmap after rotation, so the limit applies to the edges as
        // displayed. A null decode stays null.
        return scaleBitmap(decodeStream(context, uri, extraRotation, options), maxDimension);
    }


    /**
     * SecurityException, IOException (which includes a missing file) and OutOfMemoryError are
     * printed and give null; the stream is closed in finally. With inJustDecodeBounds the decoder
     * returns null but still fills the size fields of options.
     */
    private static Bitmap decodeStream(Context context, Uri uri, int extraRotation, BitmapFactory.Options options) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            return rotateByExif(BitmapFactory.decodeStream(inputStream, null, options), uri, extraRotation);
        } catch (SecurityException | IOException | OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static int[] readDimensions(Context context, int extraRotation, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The returned bitmap is ignored; only the outWidth and outHeight written into options are
        // used.
        decodeStream(context, uri, extraRotation, options);
        int[] dimensions = {options.outWidth, options.outHeight};
        // Only the EXIF angle decides the swap; extraRotation does not. For example, a 4000x3000
        // image with EXIF 90 reports {3000, 4000}.
        if (getUriRotation(uri) % 180 != 0) {
            int width = dimensions[0];
            dimensions[0] = dimensions[1];
            dimensions[1] = width;
        }
        Logger.debug("PictureImageUtils", "readBitmapDimension [" + options.outWidth + " - " + options.outHeight + "]");
        return dimensions;
    }

    /**
     * Fits the bitmap within maxDimension on both edges, keeping the aspect ratio and making the
     * width even.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int maxDimension) {
        Bitmap scaled = bitmap;
        if (bitmap == null) {
            return scaled;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Nothing is scaled or copied when both edges are already within the limit, so the decoded
        // bitmap is returned as it is.
        if (width > maxDimension || height > maxDimension) {
            float newWidth = width;
            float newHeight = height;
            float max = maxDimension;
            if (newWidth > max) {
                // An odd limit is lowered by one for width, e.g. 3000x1000 with maxDimension=999
                // gives 998x332.
                float maxWidth = maxDimension % 2.0f == 1.0f ? max - 1.0f : max;
                // Height shrinks by the same factor as width and may stay fractional; the int cast
                // before createScaledBitmap truncates it, e.g. 332.67 becomes 332.
                newHeight /= newWidth / maxWidth;
                newWidth = maxWidth;
            }
            // Tall images can still exceed the limit after the width step. Here both edges are
            // floored after dividing by height/max.
            if (newHeight > max) {
                float ratio = newHeight / max;
                newWidth = floorToInt(newWidth / ratio);
                newHeight = floorToInt(newHeight / ratio);
                // e.g. 1000x3000 with maxDimension=1000 gives 333x1000, then 332x996 after evening
                // the width.
                if (newWidth % 2.0f == 1.0f) {
                    float evenWidth = newWidth - 1.0f;
                    newHeight /= newWidth / evenWidth;
                    newWidth = evenWidth;
                }
            }
            Logger.debug("PictureImageUtils", "scaleToNeededSize: max " + maxDimension + ", width " + newWidth + ", height " + newHeight);
            // The int casts truncate both values; filtering is on.
            scaled = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
        }
        return scaled;
    }

    private static int floorToInt(float value) {
        return (int) Math.floor(value);
    }

    /**
     * Size codes become file-name suffixes through toString, e.g. XL becomes "xl" and is used by
     * PictureUrlUtils.applyOptions.
     */
    public enum ImageSize {
        M,
        L,
        XL,
        XLD,
        QHD,
        B,
        HD,
        FHD,
        R;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
