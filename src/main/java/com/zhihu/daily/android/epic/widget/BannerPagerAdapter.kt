/*
 * Supplies banner pages to a ViewPager from a FeedBanner passed to setBanner, building a fresh
 * BannerItemFragment for each page with its story in the arguments. With two or more stories, the
 * page count gains two extra pages: a copy of the last story in front and a copy of the first at
 * the end, so the pager can wrap around. With zero or one story, pages map one to one.
 */
package com.zhihu.daily.android.epic.widget

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.epic.entity.FeedBanner

class BannerPagerAdapter(
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    private var banner: FeedBanner? = null

    fun getBanner(): FeedBanner? {
        return banner
    }

    /**
     * [banner] 中是否有多个 Story
     */
    fun isLooped(): Boolean {
        // Only the looped layout adds two pages, so count differs from the story count exactly
        // when there are two or more stories.
        return banner?.stories?.size ?: 0 != count
    }

    fun setBanner(feed: FeedBanner): Boolean {
        if (feed == banner) {
            return false
        }

        banner = feed
        notifyDataSetChanged()

        return true
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged from setBanner drop and recreate all pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        if (Logger.isLoggable()) {
            Logger.i("BannerAdapter", "get item: $position")
        }

        var size = banner?.stories?.size ?: 0

        val story =
                if (!isLooped()) {
                    // 只有一个
                    banner?.stories!![position]
                } else {
                    // 有多个
                    val count = count

                    // With 3 stories the count is 5: position 0 gives stories[2], position 4 gives
                    // stories[0], and positions 1 to 3 give stories[0] to stories[2].
                    if (position == 0) {
                        // First
                        size -= 1
                        banner?.stories!![size]
                    } else if (position == count - 1) {
                        // Last
                        banner?.stories!![0]
                    } else {
                        banner?.stories!![position - 1]
                    }
                }

        return BannerItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BannerItemFragment.KEY_STORY, story)
            }
        }
    }

    override fun getCount(): Int {
        val size = banner?.stories?.size ?: 0

        return when {
            size <= 1 -> size
            else -> size + 2
        }
    }
}
