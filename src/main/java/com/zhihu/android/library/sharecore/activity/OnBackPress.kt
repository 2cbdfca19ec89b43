/*
 * Lets a fragment consume a back press by returning true.
 */
package com.zhihu.android.library.sharecore.activity

interface OnBackPress {
    fun handleBackPress(): Boolean
}
