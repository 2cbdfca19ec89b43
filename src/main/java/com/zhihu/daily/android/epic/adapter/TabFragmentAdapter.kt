/*
 * A FragmentStatePagerAdapter base holding a position-keyed map of CheckableFragment pages.
 * Callers register, look up and drop pages themselves; the map is filled only through putFragment.
 */
package com.zhihu.daily.android.epic.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zhihu.daily.android.epic.comment.CheckableFragment
import java.util.LinkedHashMap

abstract class TabFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val fragments: MutableMap<Int, CheckableFragment> = LinkedHashMap()

    fun putFragment(position: Int, fragment: CheckableFragment) {
        this.fragments[position] = fragment
    }

    fun removeFragment(position: Int) {
        if (this.fragments[position] != null) {
            this.fragments.remove(position)
        }
    }

    fun getFragment(position: Int): CheckableFragment? {
        return this.fragments[position]
    }
}
