/*
 * A favorites entry carrying only the fields and parceling of FeedStoryBase.
 */
package com.zhihu.daily.android.epic.entity

class FavoritesItem : FeedStoryBase()
