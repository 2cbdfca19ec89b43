package com.zhihu.daily.android.epic.db

import androidx.room.TypeConverter

class StringListConverter {
    /**
     * A null list is stored as "". Example: ["a","b"] becomes "a,b".
     */
    @TypeConverter
    fun join(list: List<String>?) = list?.joinToString(",") ?: ""

    /**
     * "" reads back as an empty list. Elements that contained commas come back split.
     */
    @TypeConverter
    fun split(joined: String?) = joined?.takeIf { it.isNotEmpty() }?.split(',') ?: emptyList<String>()
}
