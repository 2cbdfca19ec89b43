/*
 * Backs a feed list whose rows are the entries of feeds followed by one extra footer row at index
 * feeds.size. getItemViewType maps each row to a footer, banner, story or date layout.
 * onCreateViewHolder inflates that layout into a FeedViewHolder, which receives viewMode and
 * whichever click listener is set at that moment. bindItem and bindFooter then fill rows from the
 * current state. setFeeds replaces all data at once, setLoadingMore redraws only the footer, and
 * markRead sends a ReadPayload partial update to a single story row. Stable ids are on, so
 * getDataItemId must give each row a lasting id.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.Feed
import com.zhihu.daily.android.epic.entity.FeedBanner
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.ReadPayload
import com.zhihu.daily.android.epic.widget.FeedCardView
import com.zhihu.daily.android.epic.widget.FeedFooterView

/**
 * feed 列表的 [RecyclerView] 适配器，末尾带 footer
 */
class FeedRecyclerAdapter(private val context: Context, private val viewMode: Int = 0) : FooterAdapter<FeedViewHolder>() {
    /**
     * Edits made straight to this public list are not announced, so they need a matching notify
     * call.
     */
    val feeds = mutableListOf<Feed>()

    private var onFeedClickListener: OnFeedClickListener? = null

    /**
     * footerStyle and showItemDivider are read only at bind time, and their setters do not notify,
     * so a change shows once the row is rebound.
     */
    private var footerStyle = 0
    private var showItemDivider = false
    private var loadingMore = false

    init {
        setHasStableIds(true)
    }

    fun setFeeds(newFeeds: List<Feed>) {
        feeds.clear()
        feeds += newFeeds
        notifyDataSetChanged()
    }

    /**
     * Holders capture the listener when they are created, so existing holders keep the old one.
     */
    fun setOnFeedClickListener(newListener: OnFeedClickListener?) {
        onFeedClickListener = newListener
    }

    fun setFooterStyle(style: Int) {
        footerStyle = style
    }

    fun setShowItemDivider(show: Boolean) {
        showItemDivider = show
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
        // The footer is always the last row, so 10 feeds give itemCount 11 and index 10 is
        // redrawn.
        notifyItemChanged(itemCount - 1)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeedViewHolder {
        if (Logger.isEnabled()) {
            Logger.log("FeedAdapter", "onCreateViewHolder, $viewType")
        }

        val itemView = when (viewType) {
            FOOTER_ITEM -> LayoutInflater.from(context).inflate(R.layout.epic_layout_footer, viewGroup, false)
            TYPE_BANNER -> LayoutInflater.from(context).inflate(R.layout.epic_layout_banner, viewGroup, false)
            TYPE_STORY -> LayoutInflater.from(context).inflate(R.layout.epic_layout_story, viewGroup, false)
            TYPE_DATE -> LayoutInflater.from(context).inflate(R.layout.epic_layout_date, viewGroup, false)
            else -> throw IllegalArgumentException("Unknown item type")
        }

        // Every inflated layout root, footer included, must be a FeedCardView or this cast throws.
        return FeedViewHolder(context, itemView as FeedCardView<*>, viewMode, onFeedClickListener)
    }

    override fun getItemViewType(position: Int): Int = when {
        // With empty feeds, position 0 is the footer.
        position == feeds.size -> FOOTER_ITEM
        getFeed(position) is FeedBanner -> TYPE_BANNER
        getFeed(position) is FeedStoryBase -> TYPE_STORY
        else -> TYPE_DATE
    }

    /**
     * Banners share the fixed id 200, stories use their own id, and other feeds fall back to
     * hashCode. The footer position has no feed and gets -1.
     */
    override fun getDataItemId(position: Int): Long {
        val feed = getFeed(position)
        return feed?.run {
            when (this) {
                is FeedBanner -> 200L
                is FeedStoryBase -> id.toLong()
                else -> hashCode().toLong()
            }
        } ?: -1L
    }

    override fun getItemCount(): Int = feeds.size + 1

    fun markRead(storyId: Long) {
        // indexOfFirst yields -1 when no story matches; takeIf drops that case, and only the first
        // match is updated.
        feeds.indexOfFirst { it is FeedStoryBase && it.storyId == storyId }.takeIf { it >= 0 }?.let {
            notifyItemChanged(it, ReadPayload)
        }
    }

    override fun bindFooter(vh: FeedViewHolder) {
        // INVISIBLE hides the footer of an empty list but keeps its space.
        if (feeds.isNullOrEmpty()) {
            vh.itemView.visibility = View.INVISIBLE
        } else {
            vh.itemView.visibility = View.VISIBLE
            (vh.itemView as FeedFooterView).run {
                setLoading(loadingMore)
                setHintText(footerStyle)
            }
        }
    }

    override fun bindItem(vh: FeedViewHolder, position: Int, payloads: MutableList<Any>?) {
        getFeed(position)?.let {
            // A null payload list is passed on as empty, which asks the holder for a full bind.
            vh.bind(it, position, showItemDivider, payloads ?: mutableListOf())
        }
    }

    /**
     * Returns null for any index outside feeds, the footer index included.
     */
    fun getFeed(position: Int) = feeds.getOrNull(position)

    interface OnFeedClickListener {
        fun onStoryClick(story: FeedStoryBase, fromCard: Boolean)
        fun onStoryLongPress(story: FeedStoryBase)
    }

    companion object {
        const val FOOTER_ITEM = -1
        const val TYPE_BANNER = 0
        const val TYPE_STORY = 1
        const val TYPE_DATE = 2
    }
}
