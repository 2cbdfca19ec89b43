/*
 * Operations a pager host calls on one image page: snapshot capture and fade, load results,
 * visibility, attachment and the page's callback.
 */
package com.zhihu.android.picture.viewer;

public interface ImageViewerItem {
    boolean captureBitmap();

    void hideSnapshot();

    void onSuccess(String message, boolean isLongImage);

    void onError(String message, boolean isLongImage);

    void setUserVisible(boolean visible);

    /**
     * If we are attached to the activity
     */
    boolean isAttached();

    ImageViewerItemFragment.Callback getCallback();
}
