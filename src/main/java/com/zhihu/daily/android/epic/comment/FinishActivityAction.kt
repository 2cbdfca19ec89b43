/*
 * Finishes whichever BaseActivity it is invoked with, as a reusable function object.
 */
package com.zhihu.daily.android.epic.comment

import com.zhihu.daily.android.epic.activity.BaseActivity

internal object FinishActivityAction : (BaseActivity) -> Unit {

    override fun invoke(receiver: BaseActivity) {
        receiver.finish()
    }
}
