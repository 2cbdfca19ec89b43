/*
 * Declares a singleton object with no members or state.
 */
package com.zhihu.daily.android.epic.utils

object Placeholder
