/*
 * Lets a fragment show the dialog as its child under the fixed tag daily_dialog, which ties the
 * dialog to that fragment's lifecycle.
 */
package com.zhihu.daily.android.epic.dialog

import androidx.fragment.app.Fragment

fun CommonDialogFragment.show(fragment: Fragment) {
    this.show(fragment.childFragmentManager, "daily_dialog")
}
