package com.zhihu.daily.android.epic.matisse

import com.zhihu.daily.android.R
import com.zhihu.matisse.d_2

/**
 * Uses DailyMatisseDark when com.zhihu.android.base.d_2.b() is true, otherwise DailyMatisse.
 */
class DailyMatisseConfig: d_2.a_2 {
    override fun a(creator: d_2) {
        creator
            .b(false)
            .b(1)
            .a(if (com.zhihu.android.base.d_2.b()) R.style.DailyMatisseDark else R.style.DailyMatisse)
            .a(false)
    }
}
