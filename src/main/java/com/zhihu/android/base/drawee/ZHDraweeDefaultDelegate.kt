/*
 * Supplies the shared behaviour for ZHDraweeView delegates. After a controller is set, it
 * reapplies the placeholder and overlay drawables chosen through the view's style helper. On a
 * style reset, a masked image is reloaded through its MaskPostProcessor. Otherwise, an image
 * source with both modes is reloaded and the drawables are reapplied.
 */
package com.zhihu.android.base.drawee

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.interfaces.DraweeController
import com.zhihu.android.base.drawee.mask.MaskPostProcessor
import com.zhihu.android.base.widget.ZHDraweeView
import com.zhihu.daily.android.R

/**
 * 默认代理，处理一些共性逻辑
 */
open class ZHDraweeDefaultDelegate : ZHDraweeDelegate {

    companion object {
        private const val TAG = "ZHDraweeDefaultDelegate"
    }

    override fun onSetController(draweeView: ZHDraweeView, controller: DraweeController?) {
        tryApplyDraweeHierarchy(draweeView)
    }

    override fun onResetStyle(draweeView: ZHDraweeView) {
        val postprocessor = draweeView.postprocessor
        val controller = draweeView.controller
        // The current controller's extra is passed to the reload; it is null unless the controller
        // is a PipelineDraweeController.
        val extra = (controller as? PipelineDraweeController)?.callerContext
        // The mask branch only reloads the image and does not reapply the placeholder or overlay.
        when (postprocessor) {
            // 蒙版处理，postprocessor 即为当前蒙版处理器
            is MaskPostProcessor -> {
                draweeView.loadImage(Uri.parse(postprocessor.getImageUri()), draweeView.displayMode, postprocessor, extra)
            }
            else -> {
                // Other image sources are not reloaded; for them only the drawables below are
                // refreshed.
                if (draweeView.imageSource?.hasBothModes() == true) {
                    draweeView.loadImage(draweeView.imageSource, draweeView.displayMode, postprocessor, extra)
                }
                // DraweeHierarchy 重置逻辑
                tryApplyDraweeHierarchy(draweeView)
            }
        }
    }

    /**
     * Returns null unless both context and uri are present; the processor keeps the URI as a
     * string for later reloads in onResetStyle.
     */
    override fun createMaskPostProcessor(context: Context?, uri: Uri?, colorRes: Int): MaskPostProcessor? {
        return if (context != null && uri != null) {
            MaskPostProcessor(context, uri.toString(), colorRes)
        } else null
    }

    /**
     * Drawee 视图 Hierarchy 重置逻辑
     */
    protected open fun tryApplyDraweeHierarchy(draweeView: ZHDraweeView) {
        val context = draweeView.context
        // If either the context or the hierarchy is missing, the call only logs, and the current
        // placeholder and overlay stay as they were.
        if (context == null) {
            Log.w(TAG, "context is null, skip onResetStyle")
            return
        }
        if (draweeView.hierarchy == null) {
            Log.w(TAG, "draweeView hierarchy is null, skip onResetStyle")
            return
        }
        setPlaceholder(context, draweeView)
        setMask(context, draweeView)
    }

    private fun setMask(context: Context, view: ZHDraweeView) {
        val styleHelper = view.styleHelper
        // The built-in default mask is passed as the fallback only for repeat views; otherwise the
        // fallback is null.
        val defaultDrawable = if (view.isRepeat) ContextCompat.getDrawable(context, R.drawable.default_mask) else null
        val drawable = styleHelper.getDrawable(R.attr.maskDrawable, defaultDrawable)
        view.hierarchy.setOverlayImage(drawable)
    }

    private fun setPlaceholder(context: Context, view: ZHDraweeView) {
        val styleHelper = view.styleHelper
        // The built-in default placeholder is passed as the fallback only when isAutoPlay is set;
        // otherwise the fallback is null.
        val defaultDrawable = if (view.isAutoPlay) ContextCompat.getDrawable(context, R.drawable.default_placeholder) else null
        val drawable = styleHelper.getDrawable(R.attr.placeholderDrawable, defaultDrawable)
        view.hierarchy.setPlaceholderImage(drawable)
    }
}
