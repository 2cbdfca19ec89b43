/*
 * Holds a nullable date string together with its integer position.
 */
package com.zhihu.daily.android.epic.db

data class DateOrder(val date: String?, val order: Int)
