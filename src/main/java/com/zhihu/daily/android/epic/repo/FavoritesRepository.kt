/*
 * Keeps the favorites in the local database in step with the server and exposes them as LiveData
 * forwarded from the dao. refresh and loadMore fetch a page from the service and stamp each item
 * through prepareItems. They then write the items through persistItems, which replaces every row
 * on refresh and appends on loadMore. lastTime and lastOrder are paging state shared by these
 * methods. loadLastOrder restores both values from the stored rows, so that later pages continue
 * the order numbering.
 */
package com.zhihu.daily.android.epic.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.api.FavoritesApi
import com.zhihu.daily.android.epic.db.FavoritesDao
import com.zhihu.daily.android.epic.entity.Favorites
import com.zhihu.daily.android.epic.entity.FavoritesItem
import com.zhihu.daily.android.epic.entity.FeedStoryBase

class FavoritesRepository(
        private val service: FavoritesApi,
        private val dao: FavoritesDao,
        private val feedRepo: FeedRepository
) : StoryFeedRepository {

    override fun observeStories(): LiveData<List<FeedStoryBase>> {
        val source = dao.getAll()
        return MediatorLiveData<List<FeedStoryBase>>().apply {
            addSource(source, SourceObserver(this))
        }
    }

    /**
     * 把数据库中的收藏列表转发给 MediatorLiveData
     */
    private class SourceObserver(val data: MediatorLiveData<List<FeedStoryBase>>) : Observer<List<FeedStoryBase>?> {
        override fun onChanged(newData: List<FeedStoryBase>?) {
            data.value = newData
        }
    }

    /**
     * 获取标题
     */
    override fun getTitle() = App.instance.getString(R.string.epic_favorite_page_title)

    /**
     * 刷新
     */
    override suspend fun refresh() {
        // Refresh restarts numbering at 0 because persistItems then replaces every stored row, so
        // the old order values are dropped.
        lastOrder = 0
        lastTime = -1
        val data = service.getFavorites()
        applyFavorites(data, true)
    }

    /**
     * 加载最后的 order 记录
     * 供 loadMore 加载时，将最后的 order 和返回的数据 order 对接起来
     */
    override suspend fun loadLastOrder() {
        val record = dao.getDateOrder()
        // A missing stored date, or no stored favorite, becomes -1, which disables loadMore.
        lastTime = record?.date?.toLong() ?: -1
        lastOrder = record?.order ?: 0
        if (Logger.isEnabled()) {
            Logger.d("FavoritesRepository", "found last order is $lastOrder, lastTime: $lastTime")
        }
    }

    /**
     * 加载下一页
     * 当上一页数据为空时，认为没有下一页
     */
    override suspend fun loadMore() {
        if (lastTime == -1L) return
        val result = service.getFavoritesBefore(lastTime)
        applyFavorites(result, false)
    }

    private var lastTime: Long = -1
    private var lastOrder: Int = 0

    /**
     * Example: a page of three stories with lastTime 1000, starting from lastOrder 5, sets
     * lastTime to 1000 and gives the items orders 5, 6 and 7. An empty or null stories list sets
     * lastTime to -1 and writes nothing.
     */
    fun applyFavorites(favorites: Favorites, reset: Boolean) {
        val favoritesItems = favorites.stories
        if (favoritesItems.isNullOrEmpty()) {
            lastTime = -1
        } else {
            val newTime = favorites.lastTime
            lastTime = newTime
            prepareItems(favoritesItems, newTime)
            persistItems(favoritesItems, reset)
        }
    }

    /**
     * 准备，在收藏列表中的 item 数据里补充 id，日期字段等
     * @param items items
     * @param date date
     */
    fun prepareItems(items: List<FavoritesItem>, date: Long) {
        for (item in items) {
            item.id = item.storyId
            // The post-increment hands out consecutive orders across pages, so appended rows
            // follow the ones already stored.
            item.order = lastOrder++
            if (item.image == null) {
                item.image = item.images?.firstOrNull()
            }
            item.date = date.toString()
        }
    }

    /**
     * 移除收藏
     */
    override suspend fun removeFavorite(id: Long) {
        // The row is deleted locally first, then the removal is reported through feedRepo.
        dao.deleteById(id)
        feedRepo.uploadFavorite(id, false)
    }

    /**
     * 把条目写入数据库
     */
    fun persistItems(items: List<FavoritesItem>, reset: Boolean) {
        if (reset) {
            dao.replaceAll(items)
        } else {
            dao.insertAll(items)
        }
    }
}
