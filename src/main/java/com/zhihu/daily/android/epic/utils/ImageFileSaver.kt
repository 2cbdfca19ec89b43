/*
 * Copies an image behind a content Uri into the image cache directory. It detects the type,
 * decodes a bitmap and compresses it again in the matching format. Every failure throws
 * IllegalStateException, so the function either returns a file or throws.
 */
package com.zhihu.daily.android.epic.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import com.zhihu.android.picture.util.ImageUriUtils
import com.zhihu.android.picture.util.PictureFileUtils
import com.zhihu.android.picture.util.PictureImageUtils
import com.zhihu.daily.android.epic.App
import java.io.File
import java.io.FileOutputStream

object ImageFileSaver {

// Re-encodes the image behind the uri into a new file in the image cache dir.
@SuppressLint("RestrictedApi")
fun saveUriToCacheFile(uri: Uri): File {
    val context = App.instance
    // The stream is opened only to detect the type. use closes it before readBitmap reads the uri
    // again.
    val imageType = context.contentResolver.openInputStream(uri).use {
        ImageUriUtils.detectImageType(it)
    }

    // Only jpg, jpeg, png and webp are accepted. Any other type, including an undetected one, ends
    // here with an error.
    val compressFormat = when (imageType) {
        "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> error("Unsupported format: $imageType")
    }
    val bitmap = PictureImageUtils.readBitmap(App.instance, uri, 1000, 0, false)
        ?: error("Can't decode bitmap")
    val cacheDir =
        PictureFileUtils.createImageCacheDir(App.instance, true) ?: error("Can't create cache dir")
    // The file name is the current time in milliseconds plus the detected type as its extension.
    val file = File(cacheDir, "${System.currentTimeMillis()}.${imageType}")
    val fos = FileOutputStream(file)
    fos.use {
        // Quality 90 applies to JPEG and WEBP; PNG is lossless and ignores it.
        bitmap.compress(compressFormat, 90, fos)
    }
    // Recycled only after compress has finished, so the bitmap must not be used after this line.
    bitmap.recycle()
    return file
}
}
