package com.zhihu.android.base.drawee.mask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.request.Postprocessor

/**
 * Tints every non-transparent pixel of the decoded image with one color resource, keeping the
 * image's own alpha shape.
 */
class MaskPostProcessor(private val context: Context, private val imageUri: String, private val colorRes: Int) : Postprocessor {
    private val maskPaint = Paint().apply {
        isDither = true
        isFilterBitmap = true
    }

    fun getImageUri(): String {
        return imageUri
    }

    override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
        val bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
        Log.i("MaskPostProcessor", "process for key: " + buildCacheKey())

        // Get tint color from color resource
        val tintColor = ContextCompat.getColor(context, colorRes)


        // Apply tint color to the paint
        val alpha = Color.alpha(tintColor)
        maskPaint.color = tintColor
        maskPaint.alpha = alpha

        // Create mask bitmap by extracting alpha from original
        val maskBitmap = bitmap.extractAlpha()

        // Apply mask with tint color
        val canvas = Canvas(bitmap)
        // Draws the alpha-only mask stretched to the full bitmap, so the paint's color fills
        // exactly the covered pixels.
        canvas.drawBitmap(maskBitmap, null, Rect(0, 0, bitmap.width, bitmap.height), maskPaint)


        // Hands the tinted bitmap back through the pipeline's factory as a closeable reference.
        return bitmapFactory.createBitmap(bitmap)
    }

    override fun getPostprocessorCacheKey(): CacheKey {
        return SimpleCacheKey(buildCacheKey())
    }

    /**
     * Color and night mode are part of the key so differently tinted and light and dark results
     * are cached apart, e.g. "<uri hash>-<color>-dark".
     */
    private fun buildCacheKey(): String {
        val suffix = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) "-dark" else "-light"
        return "${imageUri.hashCode()}-$colorRes$suffix"
    }

    override fun getName(): String {
        return "MaskPostProcessor"
    }

    companion object
}
