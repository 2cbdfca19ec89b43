/*
 * Chooses the view for one image: a DraweeViewerItem for GIFs and a ZoomableViewerItem for
 * everything else, both bound to the item and its parent.
 */
package com.zhihu.android.picture.factory;

import android.content.Context;
import android.net.Uri;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.gesture.BaseViewerItem;
import com.zhihu.android.picture.gesture.DraweeViewerItem;
import com.zhihu.android.picture.gesture.ZoomableViewerItem;
import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.viewer.ImageViewerItem;

public class DefaultItemViewFactory implements ItemViewFactory {
    @Override
    public BaseViewerItem create(Context context, ImageViewerAdapter.ImageItem item,
            ImageViewerItem parent) {
        // Local items are tested by parsing their URL as a Uri, and remote ones by the URL string
        // itself.
        boolean isGif = item.isLocal ? PictureImageUtils.isGifUri(Uri.parse(item.getUrl()))
                : PictureImageUtils.isGifUrl(item.getUrl());
        if (isGif) {
            return new DraweeViewerItem(context, item, parent);
        } else {
            return new ZoomableViewerItem(context, item, parent);
        }
    }
}
