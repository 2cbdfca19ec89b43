/*
 * Abstraction that picks and builds the viewer view for one image item inside its ImageViewerItem
 * parent, given a context.
 */
package com.zhihu.android.picture.factory;

import android.content.Context;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.gesture.BaseViewerItem;
import com.zhihu.android.picture.viewer.ImageViewerItem;

public interface ItemViewFactory {
    BaseViewerItem create(Context context, ImageViewerAdapter.ImageItem item, ImageViewerItem parent);
}
