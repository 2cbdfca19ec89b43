/*
 * Shows the user's notification list with pull-to-refresh, paged loading, mark-all-read and
 * per-item navigation. onViewCreated gets an activity-scoped NotificationsViewModel and triggers a
 * refresh. It then observes the view model's LiveData streams and builds the adapter,
 * RecyclerView, refresh layout and scroll listeners. Data flows from those streams into the
 * adapter, while user actions (refresh, load more, item click, mark all read) call back into the
 * view model. A clicked item goes to updateNotification, and the item later delivered by
 * notificationState drives the adapter update and the navigation in openNotificationTarget.
 */
package com.zhihu.daily.android.epic.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zhihu.android.base.widget.ZHTextView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.adapter.NotificationAdapter
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.navigation.openCommentsLikes
import com.zhihu.daily.android.epic.navigation.openCommentsReplies
import com.zhihu.daily.android.epic.entity.NotificationItem
import com.zhihu.daily.android.epic.impression.NotificationShowScrollListener
import com.zhihu.daily.android.epic.utils.LoadMoreScrollListener
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.NotificationsViewModel

class NotificationsFragment : BaseEpicFragment(), View.OnClickListener {
    /**
     * Kept as a field so the refresh, load-more and click handlers can reach the view model; null
     * until onViewCreated assigns it.
     */
    private var notificationViewModel: NotificationsViewModel? = null
    private var notificationAdapter: NotificationAdapter? = null
    /**
     * Created in onViewCreated; reset on pull-to-refresh and asked to schedule a check after each
     * new list.
     */
    private var scrollListener: NotificationShowScrollListener? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view creation starts a refresh before the observers below are registered.
        val notificationViewModel = DailyViewModelProvider.forActivity(activity!!).get(NotificationsViewModel::class.java).apply {
            refresh()
        }

        notificationViewModel.refreshState.observe(this, Observer {
            // refreshState drives the pull-to-refresh spinner. Events are read with take(), and a
            // null result is ignored.
            val refreshing = it?.take() ?: return@Observer
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).let { layout ->
                layout.isRefreshing = refreshing
            }
        })

        notificationViewModel.loadMoreState.observe(this, Observer {
            // Sets the adapter's loading-more flag from the consumed event; nothing happens while
            // the adapter is still null.
            val loadingMore = it?.take() ?: return@Observer
            notificationAdapter?.setLoadingMore(loadingMore)
        })

        notificationViewModel.notificationState.observe(this, Observer {
            // The consumed item is redrawn in the adapter first, then its target is opened; this
            // observer is the only place that leads to navigation.
            val item = it?.take() ?: return@Observer
            notificationAdapter?.notifyNotificationChanged(item)

            openNotificationTarget(item)
        })

        notificationViewModel.clearState.observe(this, Observer {
            // The event's value is unused; any taken event redraws the whole list after
            // mark-all-read.
            it?.take() ?: return@Observer
            notificationAdapter?.notifyDataSetChanged()
        })

        notificationViewModel.notifications.observe(this, Observer {
            val list = it ?: return@Observer
            // A mutable copy of the list goes to the adapter, then the impression listener is
            // asked to schedule a check, and the empty hint shows only for an empty list.
            notificationAdapter?.setNotifications(list.toMutableList())
            scrollListener?.scheduleCheck()

            requireView().findViewById<ZHTextView>(R.id.noItemHint).setVisible(list.isEmpty())
        })
        // Assigned after the observers, which use the local value, while the handlers set up below
        // read this field.
        this.notificationViewModel = notificationViewModel


        val context = context!!

        // Clicking an item marks it as read through markAsRead.
        notificationAdapter = NotificationAdapter(context).apply {
            setOnNotificationClickListener(object : NotificationAdapter.OnNotificationClickListener {
                override fun onNotificationClick(notificationItem: NotificationItem) {
                    markAsRead(notificationItem)
                }
            })
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = notificationAdapter


        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).let { layout ->
            layout.setOnRefreshListener {
                // Impression tracking is reset before the list reloads from the view model.
                scrollListener?.reset()
                this.notificationViewModel?.refresh()
            }

        }

        scrollListener = NotificationShowScrollListener(requireView().findViewById(R.id.recyclerView))
        // scrollListener was assigned on the line above, so the !! cannot fail here.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(scrollListener!!)

        // The load-more callback logs only when Logger is enabled, then calls loadMore on the view
        // model.
        LoadMoreScrollListener(requireView().findViewById(R.id.recyclerView), onLoadMore = {
            if (Logger.isEnabled()) {
                Logger.log("NotificationsFragment", "load more list")
            }
            this.notificationViewModel?.loadMore()
        })

        requireView().findViewById<TextView>(R.id.markAllReadButton).setOnClickListener(this)
    }

    private fun openNotificationTarget(item: NotificationItem) {
        // subjectId is converted to a Long before the type is checked, so the conversion runs for
        // every item, including types that open nothing.
        val subjectId = item.subjectId.toLong()
        // A reply opens comment replies and a like opens comment likes, both for subjectId. Any
        // other type only updates the item.
        when (item.type) {
            NotificationItem.TYPE_COMMENT_REPLY -> runWithActivity(OpenArticleAction(subjectId))
            NotificationItem.TYPE_LIKE -> runWithActivity(OpenSubjectAction(subjectId))
            else -> {
            }
        }
    }

    private fun markAsRead(item: NotificationItem) {
        // The click is tracked before the view model updates the clicked item.
        AppComponent.get().feedActionListener.trackNotificationClick()
        notificationViewModel?.updateNotification(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.markAllReadButton -> {
                // The adapter redraw for this action happens in the clearState observer.
                notificationViewModel?.clearNotifications()
            }
            else -> {
            }
        }
    }

    /**
     * Action objects are (BaseActivity) -> Unit functions handed to runWithActivity, each holding
     * only its id; a TYPE_COMMENT_REPLY item with subjectId 42 becomes OpenArticleAction(42),
     * which calls openCommentsReplies(42).
     */
    private class OpenArticleAction(private val articleId: Long) : ((BaseActivity) -> Unit) {
        override fun invoke(activity: BaseActivity) {
            openArticle(activity)
        }

        private fun openArticle(context: Context) {
            context.openCommentsReplies(articleId)
        }
    }

    /**
     * Opens the comment likes screen; a TYPE_LIKE item with subjectId 42 becomes
     * OpenSubjectAction(42), which calls openCommentsLikes(42).
     */
    private class OpenSubjectAction(private val subjectId: Long) : ((BaseActivity) -> Unit) {
        override fun invoke(activity: BaseActivity) {
            openSubject(activity)
        }

        private fun openSubject(context: Context) {
            context.openCommentsLikes(subjectId)
        }
    }

    /**
     * Both page overrides return constants, so every instance returns the same url and code.
     */
    override fun getPageUrl(): String {
        return "fakeurl://message"
    }

    override fun getPageCode(): Int? {
        return 5997
    }
}
