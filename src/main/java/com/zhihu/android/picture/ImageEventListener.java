package com.zhihu.android.picture;

/**
 * Told of what happens in the image viewer (for statistics). Found through ServiceRegistry; the
 * viewer works without one.
 */
public interface ImageEventListener {
    void onViewCreated();

    void onExposure(String url);

    void onImageShow(String url);

    void onImageLoaded(String url);

    void onFailedToLoadImage(String url);

    void onGifLoaded();

    void onGifFailedToLoad();

    void onOriginalLoaded(String url);

    void onDownloadCompleted();

    void onClickDownload();

    void onClickShare();

    void onClickOriginal();

    void onLongPressViewCreated();

    /**
     * url may be null for the actions that do not concern one image.
     */
    void onLongPressActionClicked(int action, String url);
}
