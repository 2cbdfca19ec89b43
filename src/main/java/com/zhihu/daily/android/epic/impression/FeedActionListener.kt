/*
 * Declares the tracking callbacks for page shows, clicks, ratings, login steps, card impressions
 * and shares, as an interface with no behavior of its own. Here it is reached through
 * AppComponent.get().feedActionListener: the copy-link and more targets and FeedStorySharable call
 * onShare, and NotificationShowScrollListener calls onNotificationShown.
 */
package com.zhihu.daily.android.epic.impression

import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.za.proto.ShareInfo

interface FeedActionListener {
    fun trackContentPageShow()

    fun trackAvatarClick()

    fun trackRetrieveCodeClick()

    fun trackCodeInputShown()

    fun trackPhoneInputShown()

    fun trackLogoutClick()

    fun rateBad()

    fun rateGood()

    fun trackLoginShow()

    /**
     * logBannerCardShow, logFavoritesCardShow and logHomeCardShow have the (FeedStoryBase, Int)
     * shape, so any of them fits as the card-show function of FeedCardShowScrollListener.
     */
    fun logBannerCardShow(story: FeedStoryBase, index: Int)

    fun trackFavoritesPageShow()

    fun trackStoryUnupvote(info: FeedStoryInfo)

    fun trackCommentPublish(id: Long)

    fun trackCommentClick(id: Long)

    fun trackShareClick(id: Long)

    fun trackMessageClick()

    fun trackContentBackClick()

    fun trackFavoriteStoryClick(story: FeedStoryBase, index: Int)

    /**
     * Receives the share channel and the story id. The browser, copy-link, more and custom app
     * paths each call it once per share action.
     */
    fun onShare(type: ShareInfo.Type, id: Long)

    fun trackBindPhoneResult(passed: Boolean)

    fun trackPageUrlShow(code: Int, url: String)

    fun onStoryOpen(story: FeedStoryBase, index: Int)

    fun trackPageShow()

    fun logFavoritesCardShow(story: FeedStoryBase, index: Int)

    fun trackEditNameClick()

    fun trackBackClick()

    fun trackNotificationClick()

    fun trackFavoriteClick()

    fun trackUserInfoShow()

    fun trackUserEntranceShow()

    fun trackStoryCollect(info: FeedStoryInfo)

    fun trackLoginClick(source: String)

    fun trackButtonClick(source: String)

    fun trackButtonShow(source: String)

    fun onBannerStoryOpen(story: FeedStoryBase, index: Int)

    fun logHomeCardShow(story: FeedStoryBase, index: Int)

    fun trackStoryUpvote(info: FeedStoryInfo)

    /**
     * NotificationShowScrollListener calls this once per notification id the first time that id is
     * in the visible range, and again after reset.
     */
    fun onNotificationShown()
}
