/*
 * Builds each viewer page from its position: getItemInfo wraps the image at that index into
 * arguments for an ImageViewerItemFragment. getCount sizes the pager from the same list.
 */
package com.zhihu.android.picture;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.adapter.ImageFragmentAdapter;
import com.zhihu.android.picture.adapter.PagerItem;
import com.zhihu.android.picture.viewer.ImageViewerItemFragment;

import java.util.List;

/**
 * The viewer's pages: one ImageViewerItemFragment per image, in the order of the list.
 */
public class ImagePagerAdapter extends ImageFragmentAdapter {
    /**
     * Kept as passed, and both methods read it, so its size and order define the pages.
     */
    private final List<ImageViewerAdapter.ImageItem> images;

    public ImagePagerAdapter(Fragment fragment, List<ImageViewerAdapter.ImageItem> images) {
        super(fragment);
        this.images = images;
    }

    @Override
    public PagerItem getItemInfo(int position) {
        return new PagerItem(ImageViewerItemFragment.class, null,
                ImageViewerItemFragment.createArguments(images.get(position)));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
