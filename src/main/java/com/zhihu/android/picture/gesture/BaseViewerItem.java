/*
 * Base for one page of the image viewer: it holds the context, the image item and the viewer
 * callback, and gives each subclass a LongPressDetector whose listener is set through
 * setLongPressListener. Subclasses supply the view, the loading and the readiness check.
 */
package com.zhihu.android.picture.gesture;

import android.content.Context;
import android.view.View;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.viewer.ImageViewerItem;

public abstract class BaseViewerItem {

    protected Context context;
    protected ImageViewerAdapter.ImageItem item;
    protected ImageViewerItem callback;
    protected LongPressDetector longPressDetector;

    public BaseViewerItem(Context context, ImageViewerAdapter.ImageItem item, ImageViewerItem callback) {
        this.context = context;
        this.item = item;
        this.callback = callback;
        longPressDetector = new LongPressDetector(context);
    }

    abstract public View getView();

    abstract public void load();

    abstract public boolean isReady();

    /**
     * Only drops the context. ZoomableViewerItem's override calls this after its own cleanup.
     */
    public void release() {
        context = null;
    }

    public void setLongPressListener(LongPressDetector.LongPressListener listener) {
        longPressDetector.setListener(listener);
    }
}
