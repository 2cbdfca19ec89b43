/*
 * Extension helpers for views and bitmaps, exposed to Java as ViewVisibility. They set padding and
 * visibility, encode JPEG bytes and thumbnails, and read an image's size from a URI without
 * decoding its pixels.
 */
@file:JvmName("ViewVisibility")

package com.zhihu.android.library.sharecore.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.zhihu.android.picture.util.PictureImageUtils
import java.io.ByteArrayOutputStream

fun View.setPaddingAll(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

fun View.setVisible(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    // Skips the setter when the visibility already matches. False means GONE, not INVISIBLE.
    if (getVisibility() != visibility) {
        setVisibility(visibility)
    }
}

fun Bitmap.toByteArray(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 80): ByteArray {
    return ByteArrayOutputStream().use {
        this.compress(format, quality, it)
        it.toByteArray()
    }
}

fun Bitmap.createThumbData(size: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 80): ByteArray {
    // The longer side becomes size and the other side keeps the aspect ratio. At size 100,
    // 1000x500 gives 100x50, 500x1000 gives 50x100, and a square gives 100x100.
    val ratio = width.toFloat() / height
    val h: Int
    val w: Int
    if (width > height) {
        w = size
        h = (size / ratio).toInt()
    } else {
        h = size
        w = (size * ratio).toInt()
    }
    val thumb = Bitmap.createScaledBitmap(this, w, h, true)
    return ByteArrayOutputStream().use {
        thumb.compress(format, quality, it)
        // createScaledBitmap can return the source bitmap itself, which must stay usable for the
        // caller.
        if (thumb !== this) thumb.recycle()
        it.toByteArray()
    }
}

@SuppressLint("RestrictedApi")
fun Uri.getBitmapDimension(context: Context): IntArray? {
    return try {
        val rotation = PictureImageUtils.getUriRotation(this)
        context.contentResolver.openInputStream(this).use {
            val op = BitmapFactory.Options()
            // Only the bounds are decoded, so no memory is allocated for pixels.
            op.inJustDecodeBounds = true
            BitmapFactory.decodeStream(it, null, op)
            // A 90 or 270 degree rotation swaps the sides, so a 4000x3000 image is reported as
            // 3000x4000.
            if (rotation != 0 && rotation % 180 != 0) {
                intArrayOf(op.outHeight, op.outWidth)
            } else {
                intArrayOf(op.outWidth, op.outHeight)
            }
        }
    } catch (e: Exception) {
        null
    }
}
