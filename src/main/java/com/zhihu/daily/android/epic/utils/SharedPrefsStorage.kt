/*
 * Implements BooleanStorage on one private SharedPreferences file named "default", reached through
 * the application instance unless another context is passed.
 */
package com.zhihu.daily.android.epic.utils

import android.content.Context
import android.content.SharedPreferences

import com.zhihu.daily.android.epic.App

/**
 * A SharedPreferences impl for [BooleanStorage].
 */
object SharedPrefsStorage : BooleanStorage {
    override fun putBoolean(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk asynchronously.
        getPreferences().edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getPreferences().getBoolean(key, defaultValue)
    }

    fun getPreferences(context: Context = App.instance): SharedPreferences =
        context.getSharedPreferences("default", Context.MODE_PRIVATE)
}
