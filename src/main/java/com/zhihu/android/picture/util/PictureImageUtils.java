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
     * Host validity is not required. The match is case-sensitive, because the parsed extension is
     * not lowercased, so ".GIF" gives false.
     */
    public static boolean isGifUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return PictureUrlUtils.withBuilder(builder -> isGifInBuilder(str, builder));
        }
    }

    private static Boolean isGifInBuilder(String str, PictureUrlUtils.PictureUrlBuilder builder) {
        builder.setUrl(str);
        return "gif".equals(builder.format);
    }

    /**
     * Returns null when no branch applies. Only the "primary" external storage volume is mapped.
     */
    public static String getRealPath(Context context, Uri uri) {
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The document id must be numeric, or Long.parseLong throws.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
            } else {
                if (isMediaDocument(uri)) {
                    String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                    String str2 = split2[0];
                    if ("image".equals(str2)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(str2)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(str2)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split2[1]});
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
     * Returns null when there is no cursor or no row. The finally block closes the cursor on every
     * path.
     */
    private static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String string;
        Cursor cursor = null;
        String[] strArr2 = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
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
     * Returns a new filtered bitmap. The source bitmap is not recycled.
     */
    public static Bitmap rotateBitmap(int i, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) i);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return createBitmap;
    }

    /**
     * Any failure, including a null stream, gives 0 degrees instead of an exception.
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

    public static int getPathRotation(String str) {
        try {
            return getOrientationDegrees(new ExifInterface(str));
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Maps EXIF orientations 3, 6 and 8 to 180, 90 and 270. A missing tag (default 1) and the
     * mirrored orientations give 0.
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
    public static void scanFile(Context context, String str) {
        if (context != null && str != null) {
            scanFile(context, new File(str));
        }
    }

    @Deprecated
    public static void scanFile(Context context, File file) {
        if (context != null && file != null) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

    public static boolean isGifUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        return "gif".equalsIgnoreCase(ImageUriUtils.getImageTypeFromString(uri.toString(), "jpg"));
    }

    /**
     * Adds the extra rotation i. Totals that are multiples of 360 skip rotating, e.g. EXIF 270
     * plus 90.
     */
    private static Bitmap rotateByExif(Bitmap bitmap, Uri uri, int i) {
        int uriRotation = getUriRotation(uri) + i;
        return (uriRotation % 360 != 0 && bitmap != null) ? rotateBitmap(uriRotation, bitmap) : bitmap;
    }


    /**
     * i is the maximum edge. Integer.MAX_VALUE skips subsampling and decodes with null options. i2
     * is an extra rotation, and z requests a mutable bitmap.
     */
    public static Bitmap readBitmap(Context context, Uri uri, int i, int i2, boolean z) {
        BitmapFactory.Options options;
        Logger.debug("PictureImageUtils", "readBitmap: maxDimension:" + i);
        if (i < Integer.MAX_VALUE) {
            int[] readDimensions = readDimensions(context, i2, uri);
            int i3 = 1;
            if (i < readDimensions[0] || i < readDimensions[1]) {
                // Takes the smaller rounded ratio, e.g. 4000x3000 with i=1000 gives min(4, 3) = 3.
                // A result of 0 behaves like 1 in BitmapFactory. scaleBitmap then fits the result
                // within i.
                i3 = Math.min(Math.round((1.0f * ((float) readDimensions[0])) / ((float) i)), Math.round((1.0f * ((float) readDimensions[1])) / ((float) i)));
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = i3;
            options.inMutable = z;
            Logger.debug("PictureImageUtils", "readBitmap: sampleSize " + i3);
        } else {
            options = null;
        }
        return scaleBitmap(decodeStream(context, uri, i2, options), i);
    }


    /**
     * Returns null on SecurityException, IOException or OutOfMemoryError. In a bounds-only decode
     * the null bitmap passes through rotateByExif, and the sizes are read from options.
     */
    private static Bitmap decodeStream(Context context, Uri uri, int i, BitmapFactory.Options options) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            return rotateByExif(BitmapFactory.decodeStream(inputStream, null, options), uri, i);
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

    /**
     * Decodes bounds only, so no pixel memory is allocated.
     */
    public static int[] readDimensions(Context context, int i, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(context, uri, i, options);
        int[] iArr = {options.outWidth, options.outHeight};
        if (getUriRotation(uri) % 180 != 0) {
            int i2 = iArr[0];
            iArr[0] = iArr[1];
            iArr[1] = i2;
        }
        Logger.debug("PictureImageUtils", "readBitmapDimension [" + options.outWidth + " - " + options.outHeight + "]");
        return iArr;
    }

    /**
     * Fits the bitmap within i on both edges, keeping the aspect ratio and making the width even.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int i) {
        Bitmap bitmap2 = bitmap;
        if (bitmap == null) {
            return bitmap2;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > i || height > i) {
            float f = (float) width;
            float f2 = (float) height;
            float f3 = (float) i;
            if (f > f3) {
                // An odd limit is lowered by one for width, e.g. 3000x1000 with i=999 gives
                // 998x332.
                float f4 = ((float) i) % 2.0f == 1.0f ? f3 - 1.0f : f3;
                f2 /= f / f4;
                f = f4;
            }
            if (f2 > f3) {
                float f5 = f2 / f3;
                f = (float) floorToInt(f / f5);
                f2 = (float) floorToInt(f2 / f5);
                // e.g. 1000x3000 with i=1000 gives 333x1000, then 332x996 after evening the width.
                if (f % 2.0f == 1.0f) {
                    float f6 = f - 1.0f;
                    f2 /= f / f6;
                    f = f6;
                }
            }
            Logger.debug("PictureImageUtils", "scaleToNeededSize: max " + i + ", width " + f + ", height " + f2);
            bitmap2 = Bitmap.createScaledBitmap(bitmap, (int) f, (int) f2, true);
        }
        return bitmap2;
    }

    private static int floorToInt(float f) {
        return (int) Math.floor((double) f);
    }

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
            // The lowercase name becomes the URL suffix.
            return name().toLowerCase();
        }
    }
}
