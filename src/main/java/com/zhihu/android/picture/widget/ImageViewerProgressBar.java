/*
 * Content-loading progress bar whose indeterminate drawable is tinted with the image viewer
 * progress color when it is constructed.
 */
package com.zhihu.android.picture.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zhihu.android.picture.PictureResources;

public class ImageViewerProgressBar extends ContentLoadingProgressBar {
    public ImageViewerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColorFilter();
    }

    private void setupColorFilter() {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint color.
        getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), PictureResources.color.image_viewer_progress), PorterDuff.Mode.SRC_IN);
    }
}
