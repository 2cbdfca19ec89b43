package com.zhihu.daily.android.epic.impression

import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.za.proto.ShareInfo

interface FeedActionListener {
    fun onRefresh()

    fun onStart()

    fun onRefreshDone()

    fun onCollapse()

    fun onExpand()

    fun onReload()

    fun onScrollEnd()

    fun onFooterShown()

    fun onHeaderShown()

    fun onStoryComment(story: FeedStoryBase, index: Int)

    fun onError()

    fun onInfoShown(info: FeedStoryInfo)

    fun onLike(id: Long)

    fun onUnfavorite(id: Long)

    fun onFavorite(id: Long)

    fun onLoadMore()

    fun onStop()

    fun onStoryLongPress(story: FeedStoryBase, index: Int)

    fun onShare(type: ShareInfo.Type, id: Long)

    fun setLoading(loading: Boolean)

    fun onMessage(code: Int, message: String)

    fun onStoryOpen(story: FeedStoryBase, index: Int)

    fun onEmpty()

    fun onStoryShown(story: FeedStoryBase, index: Int)

    fun onPause()

    fun onResume()

    fun onFeedShown()

    fun onAttach()

    fun onDetach()

    fun onRetry()

    fun onInfoDismiss(info: FeedStoryInfo)

    fun onAuthorClick(author: String)

    fun onTagClick(tag: String)

    fun onUrlClick(url: String)

    fun onStoryAction(story: FeedStoryBase, index: Int)

    fun onStoryDismiss(story: FeedStoryBase, index: Int)

    fun onInfoClick(info: FeedStoryInfo)

    fun onNotificationShown()
}
