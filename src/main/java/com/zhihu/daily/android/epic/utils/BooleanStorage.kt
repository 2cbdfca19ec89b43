/*
 * Declares a key-value contract for storing and reading boolean flags.
 */
package com.zhihu.daily.android.epic.utils

interface BooleanStorage {

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
