/*
 * Shows a list of stories for a source string read from the fragment's arguments, and finishes the
 * hosting activity when that string is missing or empty. onViewCreated connects a RecyclerView,
 * its adapter, pull-to-refresh and a load-more listener to a StoryListViewModel injected with the
 * source, then mirrors the view model's LiveData into the views. The "favorite" source also tracks
 * page and card impressions, shows an empty-list hint and offers deletion on long press. Sticky
 * bus events scroll to an anchored story and mark stories read. Opening a story passes this
 * fragment's TAG, and anchor events carrying that same key are handled here.
 */
package com.zhihu.daily.android.epic.comment

import android.app.AlertDialog
import android.app.Dialog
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
import com.zhihu.android.base.widget.ZHTextView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.adapter.FeedRecyclerAdapter
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.component.DaggerScopedComponent
import com.zhihu.daily.android.epic.entity.AnchorChangedEvent
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.StoryReadEvent
import com.zhihu.daily.android.epic.entity.StorySource
import com.zhihu.daily.android.epic.impression.FeedCardShowScrollListener
import com.zhihu.daily.android.epic.navigation.StoryListSpec
import com.zhihu.daily.android.epic.navigation.openStoryList
import com.zhihu.daily.android.epic.utils.LoadMoreScrollListener
import com.zhihu.daily.android.epic.viewmodel.StoryListViewModel
import com.zhihu.daily.android.epic.widget.EpicTitleBar

class StoryListFragment : BaseEpicFragment() {
    /**
     * Set in onViewCreated; "favorite" turns on the favorites-only behaviour, and any other value
     * is mapped to a community id through StorySource.getId when a story is opened.
     */
    private var source: String? = null
    private var viewModel: StoryListViewModel? = null
    private var adapter: FeedRecyclerAdapter? = null
    private var cardShowTracker: FeedCardShowScrollListener? = null

    /**
     * Kept so onDestroyView can dismiss a confirmation dialog that is still showing when the view
     * goes away.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.epic_fragment_story_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = arguments?.getString("source")
        if (Logger.isEnabled()) {
            Logger.d(TAG, "loading source: $source")
        }

        // Returning here, before the view model and listeners are set up, leaves viewModel,
        // adapter and cardShowTracker null.
        if (source.isNullOrEmpty()) {
            runWithActivity { it.finish() }
            return
        }

        val ctx = requireContext()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        val adapter = FeedRecyclerAdapter(ctx, 1)
        adapter.setFooterStyle(R.string.epic_no_more_content_hint)
        adapter.setShowItemDivider(true)
        adapter.setOnFeedClickListener(object : FeedRecyclerAdapter.OnFeedClickListener {
            override fun onStoryClick(story: FeedStoryBase, isPreview: Boolean) {
                val feeds = this@StoryListFragment.adapter?.feeds
                // When the clicked story is not found in the adapter's feeds, pos is -1 and the
                // click is not tracked, but the story is still opened.
                val pos = feeds?.indexOf(story) ?: -1
                if (pos >= 0) {
                    AppComponent.get().feedActionListener.trackFavoriteStoryClick(story, pos)
                }
                openStory(story)
            }

            override fun onStoryLongPress(story: FeedStoryBase) {
                showDeleteDialog(story)
            }
        })
        this.adapter = adapter
        recyclerView.adapter = adapter
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // cardShowTracker is null for every source but "favorite", so outside favorites only
            // the refresh runs.
            cardShowTracker?.reset()
            viewModel?.refresh()
        }
        LoadMoreScrollListener(recyclerView) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "load more list")
            }
            viewModel?.loadMore()
        }

        viewModel = ViewModelProviders.of(this).get(StoryListViewModel::class.java)

        // The scoped component receives the source, which is non-empty here because of the early
        // return above, and injects the view model before vm.refresh() is first called below.
        DaggerScopedComponent.builder()
            .source(source!!)
            .appComponent(AppComponent.get())
            .build()
            .inject(viewModel!!)

        // Only the favorite view logs card impressions, so cardShowTracker stays null for every
        // other source.
        if (isFavoriteView()) {
            AppComponent.get().feedActionListener.trackFavoritesPageShow()
            cardShowTracker = FeedCardShowScrollListener(
                recyclerView, AppComponent.get().feedActionListener::logFavoritesCardShow
            )
            recyclerView.addOnScrollListener(cardShowTracker!!)
        }

        viewModel?.let { vm ->
            vm.refreshState.observe(viewLifecycleOwner, Observer {
                // take() may give null, in which case the spinner is left as it is.
                it?.take()?.let {
                    view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = it
                }
            })
            vm.title.observe(viewLifecycleOwner, Observer {
                view.findViewById<EpicTitleBar>(R.id.titleBar)?.setTitle(it)
            })
            vm.loadMoreState.observe(viewLifecycleOwner, Observer {
                it?.take()?.let {
                    adapter?.setLoadingMore(it)
                }
            })
            vm.stories.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (Logger.isEnabled()) {
                        Logger.d(TAG, "refresh list")
                    }
                    adapter?.setFeeds(it)
                    // Asks the impression tracker to check the new list without waiting for a
                    // scroll.
                    cardShowTracker?.scheduleCheck()
                    // The hint shows only in the favorite view with zero stories; for other
                    // sources it stays hidden even when the list is empty.
                    view.findViewById<ZHTextView>(R.id.noItemHint)
                        .setVisible(isFavoriteView() && it.isEmpty())
                }
            })
            vm.refresh()
        }

        // Sticky observation also delivers an event posted before this view subscribed. Only
        // events whose key equals this fragment's TAG are handled. For example, an event for a
        // storyId that is not in the adapter gives pos -1 and does not scroll.
        LiveEventBus.get("anchor_changed", AnchorChangedEvent::class.java)
            .observeSticky(viewLifecycleOwner, Observer {
                it?.let { (key, storyId) ->
                    if (key != StoryListFragment.TAG) return@Observer
                    val pos = adapter?.feeds?.indexOfFirst {
                        it is FeedStoryBase && it.storyId == storyId
                    } ?: -1
                    if (pos < 0) {
                        return@Observer
                    }

                    view.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(pos)
                }
            })

        // Each story_read event, including a sticky one delivered on subscription, marks that
        // story id as read in the adapter.
        LiveEventBus.get("story_read", StoryReadEvent::class.java)
            .observeSticky(viewLifecycleOwner, Observer {
                it?.let {
                    adapter?.markRead(it.storyId)
                }
            })
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the view it was
        // opened from.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun isFavoriteView(): Boolean {
        return source == "favorite"
    }

    /**
     * Long press is ignored unless the source is "favorite". Confirming asks the view model to
     * delete the story by storyId, and cancelling only closes the dialog.
     */
    private fun showDeleteDialog(story: FeedStoryBase) {
        runWithActivity { activity ->
            if (source != "favorite") {
                return@runWithActivity
            }

            if (Logger.isEnabled()) {
                Logger.d(TAG, "on long press: ${story.id}")
            }
            dialog = AlertDialog.Builder(activity)
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.dialog_ok) { dlg, _ ->
                    dlg.dismiss()
                    viewModel?.deleteStory(story.storyId)
                }
                .setNegativeButton(R.string.dialog_cancel) { dlg, _ ->
                    dlg.dismiss()
                }
                .show()
        }
    }

    /**
     * Favorites open the story list with StoryListSpec.of(-1L). Other sources use the community id
     * from StorySource.getId, and a null id opens nothing. TAG is passed as the key that the
     * anchor_changed observer compares against.
     */
    private fun openStory(story: FeedStoryBase) {
        runWithActivity { activity ->
            if (source != null) {
                if (source == "favorite") {
                    activity.openStoryList(story.storyId, StoryListSpec.of(-1L), StoryListFragment.TAG)
                } else {
                    val communityId = StorySource.getId(source!!) ?: return@runWithActivity
                    activity.openStoryList(
                        story.storyId,
                        StoryListSpec.of(communityId),
                        StoryListFragment.TAG
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "StoryListFragment"
    }
}
