package com.zhihu.android.picture;

import com.zhihu.android.app.callback.BackPressListener;

/**
 * What the viewer's host activity calls on the viewer fragment.
 */
public interface ImageViewerCallbacks extends BackPressListener {
}
