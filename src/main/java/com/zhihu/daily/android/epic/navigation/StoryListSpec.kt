package com.zhihu.daily.android.epic.navigation

/**
 * The pager source for the stories of a list: "source_collection#<id>". The story pager reads the
 * id back; -1 stands for the favorites.
 */
object StoryListSpec {
    fun of(id: Long): String = "source_collection#$id"
}
