package com.zhihu.daily.android.epic.comment

import android.content.Intent
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.activity.BindPhoneActivity

/**
 * A single shared instance that opens the bind phone screen, for a signed-in user without a phone
 * number who asks to write.
 */
internal object StartBindPhoneAction : (BaseActivity) -> Unit {

    override fun invoke(receiver: BaseActivity) {
        receiver.startActivity(Intent(receiver, BindPhoneActivity::class.java))
    }
}
