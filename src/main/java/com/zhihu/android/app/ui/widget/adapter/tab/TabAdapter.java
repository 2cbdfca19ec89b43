/*
 * Sits under a ViewPager and records the fragment of the page the pager currently treats as
 * primary. It exposes that fragment to the tab container through getCurrentFragment; the value is
 * null until the pager first calls setPrimaryItem.
 */
package com.zhihu.android.app.ui.widget.adapter.tab;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter of a tab container that remembers the fragment of the page shown now.
 */
public abstract class TabAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;

    public TabAdapter(FragmentManager fragmentManager) {
        // With this behavior only the primary page's fragment reaches RESUMED, and the other pages
        // stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // When the page object is not a Fragment, the stored value is cleared.
        currentFragment = object instanceof Fragment ? (Fragment) object : null;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
