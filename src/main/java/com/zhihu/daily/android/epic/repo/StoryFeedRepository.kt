package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import com.zhihu.daily.android.epic.entity.FeedStoryBase

/**
 * loadLastOrder restores the stored order and cursor so that loadMore can continue numbering after
 * a restart without a refresh.
 */
interface StoryFeedRepository {
    /**
     * 观察故事列表
     *
     * @return 故事列表的 LiveData
     */
    fun observeStories(): LiveData<List<FeedStoryBase>>

    /**
     * 获取页面用以显示的标题
     * @return 标题
     */
    fun getTitle(): String

    /**
     * 刷新全部内容
     */
    suspend fun refresh()

    /**
     * 加载下一页
     */
    suspend fun loadMore()

    /**
     * 移除收藏
     * @param id id
     */
    suspend fun removeFavorite(id: Long)

    /**
     * 加载最后的 order 记录 ———— 数据保存后，旧的和新的应该根据 order 字段接起来
     */
    suspend fun loadLastOrder()
}
