/*
 * Default FragmentViewerFactory: builds an ImagePagerAdapter on the given fragment for the image
 * items and attaches the page-change listener before returning it. Callers get an adapter ready to
 * hand to a pager.
 */
package com.zhihu.android.picture.factory;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.ImagePagerAdapter;
import com.zhihu.android.picture.adapter.OnPrimaryItemChangeListener;

import java.util.List;

public class DefaultFragmentViewerFactory implements FragmentViewerFactory {
    @Override
    public ImagePagerAdapter create(
            Fragment fragment, List<ImageViewerAdapter.ImageItem> items, OnPrimaryItemChangeListener listener) {
        ImagePagerAdapter adapter = new ImagePagerAdapter(fragment, items);
        adapter.setOnPrimaryItemChangeListener(listener);
        return adapter;
    }
}
