/*
 * Drawee view that loads images through Fresco, decoding them resized to the view's size when that
 * size is known.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.zhihu.android.base.widget.ZHDraweeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class ZDDraweeView constructor(
        context: Context?, attrs: AttributeSet?)
    : ZHDraweeView(context, attrs), CoroutineScope by MainScope() {

    fun loadUrl(url: String?) {
        url?.let {
            // Before layout, width and height are 0, so the measured size is used; if that is also
            // 0, no resize is applied.
            val width = if (width == 0) measuredWidth else width
            val height = if (height == 0) measuredHeight else height
            loadResized(it, width, height)
        }
    }

    fun loadResource(resId: Int) = setActualImageResource(resId)

    fun loadResized(url: String?, width: Int?, height: Int?) {

        url?.let { u ->
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(u))
            // Resizing needs both sizes to be positive; a null or non-positive value loads the
            // image without resize options.
            if ((width ?: 0) > 0 && (height ?: 0) > 0) {
                requestBuilder.setResizeOptions(ResizeOptions.forDimensions(width!!, height!!))
            }
            val request = requestBuilder.build()

            // Passing the current controller as the old one lets Fresco reuse it when building the
            // new one.
            val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(this.controller)
                    .build()
            setController(controller)
        }
    }
}
