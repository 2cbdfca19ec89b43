package com.zhihu.matisse.callback;

/**
 * Implemented by the preview host; a page calls it when its image is tapped.
 */
public interface PreviewCallback {
    void toggleToolbars();
}
