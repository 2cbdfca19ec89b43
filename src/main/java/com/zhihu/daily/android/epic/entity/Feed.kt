/*
 * Common marker type for feed entries such as FeedBanner and FeedStoryBase.
 */
package com.zhihu.daily.android.epic.entity

interface Feed
