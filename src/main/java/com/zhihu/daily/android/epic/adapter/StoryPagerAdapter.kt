/*
 * Pages through items and builds a ContentFragment for each story. Each fragment is registered
 * with putFragment under its position in getItem and removed with removeFragment in destroyItem.
 * currentPosition and selectedLoaded together decide whether a newly built page is marked as
 * checked.
 */
package com.zhihu.daily.android.epic.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zhihu.daily.android.epic.comment.ContentFragment
import com.zhihu.daily.android.epic.entity.FeedStoryBase

class StoryPagerAdapter(fm: FragmentManager) : TabFragmentAdapter(fm) {
    /**
     * getCount reads this list, so a null list gives zero pages.
     */
    var items: List<FeedStoryBase>? = null

    var currentPosition: Int = 0

    /**
     * Nothing shown here resets it, so later changes to currentPosition mark no page.
     */
    private var selectedLoaded: Boolean = false

    /**
     * Only the first fragment created for currentPosition gets setChecked(true).
     * selectedLoaded stops later recreations of that page from being notified again.
     */
    override fun getItem(position: Int): Fragment {
        // Positions outside items pass a null story to newInstance.
        val item = ContentFragment.newInstance(getStory(position))
        putFragment(position, item)
        if (currentPosition == position && !selectedLoaded) {
            item.setChecked(true)
            selectedLoaded = true
        }

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The position's entry is dropped before the base class destroys the page.
        removeFragment(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = items?.size ?: 0

    fun getStory(position: Int): FeedStoryBase? {
        val current = items
        // For example, with 3 items only positions 0 to 2 return a story.
        if (current != null && position in 0 until current.size) {
            return current[position]
        }

        return null
    }
}
