/*
 * Sets up the picker so only one item can be chosen, with no selection numbering and no camera
 * capture, styled for the current theme.
 */
package com.zhihu.daily.android.epic.matisse

import com.zhihu.android.base.ThemeManager
import com.zhihu.daily.android.R
import com.zhihu.matisse.SelectionCreator

/**
 * Uses DailyMatisseDark when ThemeManager.isDarkMode() is true, otherwise DailyMatisse.
 */
class DailyMatisseConfig: SelectionCreator.Config {
    override fun apply(creator: SelectionCreator) {
        creator
            .countable(false)
            .maxSelectable(1)
            .theme(if (ThemeManager.isDarkMode()) R.style.DailyMatisseDark else R.style.DailyMatisse)
            .capture(false)
    }
}
