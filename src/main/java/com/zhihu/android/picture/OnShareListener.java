package com.zhihu.android.picture;

import android.content.Context;

import com.zhihu.android.picture.model.SavedImage;

/**
 * Shares an image the viewer has written to a file. Found through ServiceRegistry.
 */
public interface OnShareListener {
    void onShare(Context context, SavedImage image, String url);

    void onShareAsEmoji(Context context, SavedImage image, String url);
}
