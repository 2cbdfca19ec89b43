/*
 * Drives the home feed screen. onViewCreated looks up the views, and then onActivityCreated does
 * the wiring: it observes the activity-scoped HomeViewModel and FeedStoryViewModel, builds the
 * adapter and scroll listeners, and calls initialize. From there, LiveData carries feed lists,
 * loading and refresh flags, the user avatar and the notification count into the adapter, refresh
 * layout and title bar. Story clicks from the adapter and banner selections from
 * FeedStoryViewModel end in openStory, and title bar taps scroll the list or open the profile. Two
 * sticky event-bus channels scroll the list to an anchored story or mark a story read.
 */
package com.zhihu.daily.android.epic.comment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.navigation.openProfile
import com.zhihu.daily.android.epic.navigation.openStoryList
import com.zhihu.daily.android.epic.entity.AnchorChangedEvent
import com.zhihu.daily.android.epic.entity.FeedBanner
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.StoryReadEvent
import com.zhihu.daily.android.epic.impression.FeedCardShowScrollListener
import com.zhihu.daily.android.epic.utils.FeedDateDecoration
import com.zhihu.daily.android.epic.utils.LoadMoreScrollListener
import com.zhihu.daily.android.epic.utils.SnappingLinearLayoutManager
import com.zhihu.daily.android.epic.utils.shouldPerformFakeScroll
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.FeedStoryViewModel
import com.zhihu.daily.android.epic.viewmodel.HomeViewModel
import com.zhihu.daily.android.epic.widget.HomeTitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 首页 Fragment
 */
@SuppressLint("RestrictedApi")
class HomeFragment : BaseEpicFragment(), HomeTitleBar.HomeTitleBarListener, CoroutineScope by MainScope() {

    /**
     * Assigned in onViewCreated; onActivityCreated dereferences it with !!, relying on
     * onViewCreated having run first.
     */
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var titleBar: HomeTitleBar? = null
    private lateinit var viewModel: HomeViewModel
    private var adapter: FeedRecyclerAdapter? = null
    private var cardShowTracker: FeedCardShowScrollListener? = null
    /**
     * Created with the fragment rather than the view, so the refresh listener can reset it without
     * a null check.
     */
    private var itemDecoration: FeedDateDecoration = FeedDateDecoration()

    companion object {}

    override fun getPageUrl(): String {
        return "fakeurl://home_page"
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // forActivity scopes the view model to the host activity, so feed state outlives this
        // fragment's view, while the observers use viewLifecycleOwner and are dropped when the
        // view goes away.
        viewModel = DailyViewModelProvider.forActivity(activity!!).get(HomeViewModel::class.java).apply {
            feeds.observe(this@HomeFragment.viewLifecycleOwner, androidx.lifecycle.Observer {
                it?.let { list ->
                    if (Logger.isEnabled()) {
                        Logger.w("HomeFragment", "refresh list: ${list.size}")
                    }
                    adapter?.setFeeds(list)
                    // The list changed without any scrolling, so the card-show tracker is told to
                    // check visible cards again.
                    cardShowTracker?.scheduleCheck()
                }
            })
            isLoadingLiveData.observe(this@HomeFragment.viewLifecycleOwner, androidx.lifecycle.Observer {
                // The flag is read through take(), and nothing is applied when that returns null.
                it?.take()?.let { loading -> adapter?.setLoadingMore(loading) }
            })
            refreshStateLiveData.observe(this@HomeFragment.viewLifecycleOwner, androidx.lifecycle.Observer {
                it?.take()?.let { refreshing -> refreshLayout?.isRefreshing = refreshing }
            })
            user.observe(this@HomeFragment.viewLifecycleOwner, androidx.lifecycle.Observer {
                titleBar?.setAvatar(it?.avatarUrl)
            })
            notificationCount.observe(this@HomeFragment.viewLifecycleOwner, androidx.lifecycle.Observer {
                // A null count object counts as zero, so the dot shows only when the total is
                // above zero.
                titleBar?.setDotVisible((it?.getTotalCount() ?: 0) > 0)
            })
        }

        // Uses ViewModelProviders directly rather than DailyViewModelProvider; any story taken
        // from it opens with the banner source.
        ViewModelProviders.of(activity!!).get(FeedStoryViewModel::class.java).apply {
            feedStory.observe(this@HomeFragment.viewLifecycleOwner, Observer { feedStory ->
                feedStory?.take()?.let {
                    openStory(it, "source_banner")
                }
            })
        }

        adapter = FeedRecyclerAdapter(context!!).apply {
            setOnFeedClickListener(object : FeedRecyclerAdapter.OnFeedClickListener {
                override fun onStoryClick(story: FeedStoryBase, top: Boolean) {
                    // The top flag picks the source string, and openStory uses that string to
                    // decide which list to look up the position in.
                    openStory(story, if (top) "source_banner" else "source_stories")
                }

                override fun onStoryLongPress(story: FeedStoryBase) {
                }

            })
        }

        recyclerView?.layoutManager = SnappingLinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(itemDecoration)
        cardShowTracker = FeedCardShowScrollListener(recyclerView!!, AppComponent.get().feedActionListener::logHomeCardShow)
        recyclerView?.addOnScrollListener(cardShowTracker!!)

        // The listener is not stored; when it fires, loadMore requests a non-refresh load.
        LoadMoreScrollListener(recyclerView!!) { loadMore() }

        viewModel.initialize()

        // Sticky observation also delivers the last anchor event posted before this view existed.
        // Only events naming "HomeFragment" are handled, and the target is found by matching the
        // id against FeedStory items. The position is -1 when feeds are null or no story matches.
        LiveEventBus.get("anchor_changed", AnchorChangedEvent::class.java).observeSticky(viewLifecycleOwner, Observer {
            it?.let {
                val (anchorFragmentId, targetStoryId) = it
                if (anchorFragmentId == "HomeFragment") {
                    val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        val targetPosition = viewModel.feeds.value?.indexOfFirst { feed ->
                            feed is FeedStory && feed.id == targetStoryId
                        } ?: -1
                        if (targetPosition >= 0) {
                            // Completely visible positions are compared, so a partly shown target
                            // still scrolls. For example, with first=3 and last=7, target 8
                            // scrolls and target 5 does not. If no item is fully visible, both are
                            // -1, and last < target triggers a scroll.
                            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val last = layoutManager.findLastCompletelyVisibleItemPosition()
                            // Only scroll when the target story is outside the visible range
                            if (first > targetPosition || last < targetPosition) {
                                recyclerView?.smoothScrollToPosition(targetPosition)
                            }
                        }
                    }
                }
            }
        })

        // Sticky, so a read event sent while this view did not exist is still passed to the
        // adapter when it is recreated.
        LiveEventBus.get("story_read", StoryReadEvent::class.java).observeSticky(viewLifecycleOwner, Observer {
            it?.let {event ->
                adapter?.markRead(event.storyId)
            }
        })
    }

    /**
     * A null story does nothing. Tracking looks the story up in the banner's stories or in the
     * whole feed list, depending on source. When the story is not found, or the source matches
     * neither branch, tracking is skipped but the story list still opens.
     */
    private fun openStory(story: FeedStoryBase?, source: String) {
        runWithActivity {
            story?.also {
                when (source) {
                    "source_banner" -> {
                        // If the first feed item is not a FeedBanner, topStories is null, position
                        // becomes -1, and no banner open is reported.
                        val topStories = (adapter?.feeds?.firstOrNull() as? FeedBanner)?.stories
                        val position = topStories?.indexOf(it) ?: -1
                        if (position >= 0) {
                            AppComponent.get().feedActionListener.onBannerStoryOpen(it, position)
                        }
                    }
                    "source_stories" -> {
                        val position = adapter?.feeds?.indexOf(it) ?: -1
                        if (position >= 0) {
                            AppComponent.get().feedActionListener.onStoryOpen(it, position)
                        }
                    }
                }
                if (Logger.isEnabled()) {
                    Logger.w("HomeFragment", "on click story: $story, source: $source")
                }
                // Passes "HomeFragment" as the anchor id, the same string the anchor_changed
                // handler matches.
                context?.openStoryList(it.storyId, source, "HomeFragment")
            }
        }
    }

    /**
     * Passes false, whereas pull-to-refresh passes true.
     */
    private fun loadMore() {
        viewModel.loadDataFromNetwork(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar = view.findViewById(R.id.home_title_bar)
        titleBar?.listener = this
        refreshLayout = view.findViewById(R.id.refresh_layout)
        // Clears the card-show tracker and the date decoration before the reload with true, so
        // state from the old list is not kept.
        refreshLayout?.setOnRefreshListener {
            cardShowTracker?.reset()
            itemDecoration.reset()
            viewModel.loadDataFromNetwork(true)
        }

        recyclerView = view.findViewById(R.id.recycler_view)
    }

    override fun getPageCode(): Int? {
        return 5991
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the MainScope this class delegates to, stopping coroutines launched on it. This
        // is done in onDestroy rather than onDestroyView, so the scope lasts for the whole
        // fragment.
        cancel()
        super.onDestroy()
    }

    /**
     * Each resume refreshes the title bar date and calls fetchInformation(false), whose results
     * can reach the avatar and dot observers.
     */
    override fun onResume() {
        super.onResume()
        titleBar?.updateDate()
        viewModel.fetchInformation(false)
    }

    /**
     * When shouldPerformFakeScroll returns true, the list first jumps to position 10, so the
     * smooth scroll to the top starts from there instead of from the current position.
     */
    override fun onBarClick() {
        recyclerView?.run {
            if (shouldPerformFakeScroll()) {
                scrollToPosition(10)
            }
            smoothScrollToPosition(0)
        }
    }

    /**
     * Records the avatar click before opening the profile from the activity.
     */
    override fun onAvatarClick() {
        runWithActivity {
            AppComponent.get().feedActionListener.trackAvatarClick()
            it.openProfile()
        }
    }
}
