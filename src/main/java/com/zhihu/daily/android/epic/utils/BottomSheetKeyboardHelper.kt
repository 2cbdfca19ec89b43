/*
 * Keeps a content view above whatever covers the lower part of the window, such as a soft
 * keyboard, by giving it bottom padding. A global-layout listener is added to the activity's decor
 * view as soon as an instance is built. On each layout pass the listener measures the gap between
 * the decor view height and the bottom of the visible display frame. Callers must call
 * removeLayoutListener when finished, or the listener stays registered.
 */
package com.zhihu.daily.android.epic.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.zhihu.android.picture.util.Logger

class BottomSheetKeyboardHelper(private val activity: Activity,
                                private val contentView: View) {
    companion object {
        private const val TAG = "BottomSheetKeyboardHelper"
    }

    private val decorView: View = activity.window.decorView
    private val visibleRect = Rect()

    // Pads the content view by the part of the window hidden below the visible frame (e.g. by the keyboard).
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        decorView.getWindowVisibleDisplayFrame(visibleRect)

        val windowHeight = activity.window.decorView.height
        val diff = windowHeight - visibleRect.bottom
        if (Logger.isEnabled()) {
            Logger.log(TAG, "frame: $visibleRect, diff: $diff, windowHeight: $windowHeight")
        }

        // Example: a decor view height of 2000 and a frame bottom of 1400 give 600 px of padding.
        // A negative gap resets the padding to zero.
        if (diff >= 0) {
            // Padding is only set when it changes, because setPadding requests another layout,
            // which fires this listener again. It also zeroes the left, top and right padding.
            if (contentView.paddingBottom != diff) {
                contentView.setPadding(0, 0, 0, diff)
            }
        } else if (contentView.paddingBottom != 0) {
            contentView.setPadding(0, 0, 0, 0)
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeLayoutListener() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
