package com.zhihu.daily.android.epic.impression

import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.za.proto.ShareInfo

interface FeedActionListener {
    fun onRefresh()

    fun onStart()

    fun trackRetrieveCodeClick()

    fun trackCodeInputShown()

    fun trackPhoneInputShown()

    fun logout()

    fun rateBad()

    fun rateGood()

    fun trackLoginShow()

    fun trackStory(story: FeedStoryBase, index: Int)

    fun onError()

    fun onInfoShown(info: FeedStoryInfo)

    fun recordView(id: Long)

    fun onUnfavorite(id: Long)

    fun onFavorite(id: Long)

    fun trackMessageClick()

    fun onStop()

    fun onStoryLongPress(story: FeedStoryBase, index: Int)

    fun onShare(type: ShareInfo.Type, id: Long)

    fun setLoading(loading: Boolean)

    fun onMessage(code: Int, message: String)

    fun onStoryOpen(story: FeedStoryBase, index: Int)

    fun trackPageShow()

    fun logFavoritesCardShow(story: FeedStoryBase, index: Int)

    fun trackEditNameClick()

    fun trackBackClick()

    fun sync()

    fun trackFavoriteClick()

    fun trackUserInfoShow()

    fun trackUserEntranceShow()

    fun onInfoDismiss(info: FeedStoryInfo)

    fun trackLoginClick(source: String)

    fun trackButtonClick(source: String)

    fun trackButtonShow(source: String)

    fun onBannerStoryOpen(story: FeedStoryBase, index: Int)

    fun logHomeCardShow(story: FeedStoryBase, index: Int)

    fun onInfoClick(info: FeedStoryInfo)

    fun onNotificationShown()
}
