/*
 * Abstraction for building the pager adapter of an image viewer from a host fragment, its image
 * items and a listener for changes of the visible page.
 */
package com.zhihu.android.picture.factory;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.ImagePagerAdapter;
import com.zhihu.android.picture.adapter.OnPrimaryItemChangeListener;

import java.util.List;

public interface FragmentViewerFactory {
    ImagePagerAdapter create(Fragment fragment, List<ImageViewerAdapter.ImageItem> list, OnPrimaryItemChangeListener listener);
}
