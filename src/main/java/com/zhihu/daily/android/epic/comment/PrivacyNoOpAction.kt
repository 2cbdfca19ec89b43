/*
 * A single shared callback that does nothing when invoked.
 */
package com.zhihu.daily.android.epic.comment

object PrivacyNoOpAction : () -> Unit {
    override fun invoke() {}
}
