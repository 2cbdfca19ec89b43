package com.zhihu.matisse.internal;

import com.zhihu.matisse.internal.entity.Item;

/**
 * Told of the user's actions in the picker and its preview, e.g. for analytics. Found through
 * ServiceProvider; the picker runs without one.
 */
public interface MatisseEventListener {
    void onEnterGallery();

    void onOpenAlbumSelector();

    void onClickBackFromGallery();

    void onClickApplyFromGallery(int selectedCount);

    void onClickOriginalFromGallery();

    void onClickCameraEntrance();

    void onEnterPreview();

    /**
     * True consumes the tap on the preview's check view.
     */
    boolean onCheckEvent(Item item);

    void onCheckMediaFromPreview();

    void onClickOriginalFromPreview();

    void onClickBackFromPreview();

    void onClickApplyFromPreview(int selectedCount);
}
