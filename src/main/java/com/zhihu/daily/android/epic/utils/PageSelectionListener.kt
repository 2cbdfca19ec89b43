/*
 * Keeps a single checked fragment across ViewPager page changes. On each selection it unchecks the
 * previously selected fragment, then checks the fragment the adapter returns for the new page.
 */
package com.zhihu.daily.android.epic.utils

import androidx.viewpager.widget.ViewPager

import com.zhihu.daily.android.epic.adapter.TabFragmentAdapter
import com.zhihu.daily.android.epic.comment.CheckableFragment

class PageSelectionListener(
    private val adapter: TabFragmentAdapter
) : ViewPager.OnPageChangeListener {
    private var lastSelected: CheckableFragment? = null

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Notify the previously selected fragment.
        lastSelected?.apply {
            setChecked(false)
        }

        // If the adapter has no fragment for this position, the old fragment stays in
        // lastSelected, already unchecked.
        val currentSelectedFragment = adapter.getFragment(position) ?: return

        lastSelected = currentSelectedFragment
        currentSelectedFragment.setChecked(true)
    }
}
