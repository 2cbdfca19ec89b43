/*
 * Shows the stories of one source in a ViewPager and keeps a bottom action bar bound to the story
 * on the current page. When the view is created, the anchor story id, source id and source tag
 * come from saved state or arguments, and an empty source id finishes the activity.
 * onActivityCreated then builds a scoped component from the source id, injects and loads the
 * activity-scoped view model, and observes its event and content LiveData. The first content list
 * scrolls once to the anchor. Each later page selection marks its story read and rebinds its info,
 * and a settled scroll on the last page loads more.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.adapter.StoryPagerAdapter
import com.zhihu.daily.android.epic.component.AppComponent
import com.zhihu.daily.android.epic.component.DaggerScopedComponent
import com.zhihu.daily.android.epic.entity.FeedStoryBase
import com.zhihu.daily.android.epic.entity.FeedStoryInfo
import com.zhihu.daily.android.epic.entity.StorySource
import com.zhihu.daily.android.epic.entity.postAnchorIdChanged
import com.zhihu.daily.android.epic.entity.postStoryRead
import com.zhihu.daily.android.epic.navigation.openCommentList
import com.zhihu.daily.android.epic.utils.PageSelectionListener
import com.zhihu.daily.android.epic.utils.distinctUntilChanged
import com.zhihu.daily.android.epic.viewmodel.ContentHostViewModel
import com.zhihu.daily.android.epic.widget.ContentBottomActionBar

class ContentHostFragment : BaseEpicFragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    ContentBottomActionBar.ActionListener {
    private var pagerAdapter: StoryPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var swipeHintView: View? = null
    private var bottomActionBar: ContentBottomActionBar? = null

    private lateinit var viewModel: ContentHostViewModel

    /**
     * -1 means no anchor, and scrollToStory then usually falls back to position 0.
     */
    private var anchorId = -1L
    private var sourceId: String? = null
    private var sourceTag: String? = null
    /**
     * Set after the first content list arrives, so later lists (for example after loadMore) keep
     * the page the user is on instead of jumping back to the anchor.
     */
    private var anchored = false

    /**
     * A single observer instance, reattached to each new story info LiveData in bindCurrentStory.
     */
    private val storyInfoObserver = Observer<FeedStoryInfo> { bottomActionBar?.setStoryInfo(it) }
    /**
     * The wrapped LiveData currently observed, kept so it can be detached before the next story is
     * bound.
     */
    private var storyInfoLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.epic_fragment_content_host, container, false)

    override fun onViewCreated(contentView: View, bundle: Bundle?) {
        super.onViewCreated(contentView, bundle)
        // Bundle.getLong returns a primitive, so whenever a saved bundle exists its value wins and
        // the arguments are not read; the same holds for the string defaults below.
        anchorId = bundle?.getLong("extra_story_id", -1L)
            ?: arguments?.getLong("extra_story_id", -1L) ?: -1L
        sourceId = bundle?.getString("extra_source_id", "")
            ?: arguments?.getString("extra_source_id", "") ?: ""
        sourceTag = bundle?.getString("extra_source_tag", "")
            ?: arguments?.getString("extra_source_tag", "") ?: ""

        if (Logger.isDebug()) Logger.d("ContentHostFragment", "loading content host, anchor id: $anchorId, source id: $sourceId")

        // With an empty source id no views are wired, so every later nullable call on the pager,
        // adapter or action bar does nothing.
        if (!sourceId.isNullOrEmpty()) {
            swipeHintView = contentView.findViewById(R.id.swipe_hint)
            swipeHintView?.setOnClickListener(this)
            bottomActionBar = contentView.findViewById(R.id.bottom_action_bar)
            bottomActionBar?.listener = this
            viewPager = contentView.findViewById(R.id.content_view_pager)
            pagerAdapter = StoryPagerAdapter(childFragmentManager)
            viewPager?.adapter = pagerAdapter
            viewPager?.addOnPageChangeListener(this)
            viewPager?.addOnPageChangeListener(PageSelectionListener(pagerAdapter!!))
        } else {
            finishActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // "source_collection#<id>" maps to a collection source, an id of -1 to the favorites
        val source = sourceId
        // For example, "source_collection#42" gives createCollectionSource("42"),
        // "source_collection#-1" gives "favorite", "source_collection#x" gives "", and any other
        // source id gives "".
        val collectionId = if (source != null && source.startsWith("source_collection#")) {
            val split = source.split('#')
            val id = split.getOrNull(1)?.toLongOrNull()
            when (id) {
                null -> ""
                -1L -> "favorite"
                else -> StorySource.createCollectionSource(split[1])
            }
        } else {
            ""
        }
        DaggerScopedComponent.builder()
            .appComponent(AppComponent.get())
            .source(collectionId)
            .build().run {
                // The view model is fetched from the activity, so it outlives this fragment's
                // view, and it is injected before loadSource uses it.
                viewModel = ViewModelProviders.of(activity!!).get(ContentHostViewModel::class.java)
                inject(viewModel)
                viewModel.loadSource(sourceId!!, anchorId)
            }
        viewModel.guideLiveData.observe(this, Observer {
            // A null take() result skips the action.
            it?.take()?.let {
                    show -> swipeHintView?.setVisible(show)
            }
        })
        viewModel.loginPromptLiveData.observe(this, Observer {
            it?.take()?.let {
                runWithActivity { LoginBottomSheetFragment.show(fragmentManager) }
            }
        })
        viewModel.commentsLiveData.observe(this, Observer {
            it?.take()?.let {
                // The count is not used: comments open for the story on the pager's current page,
                // or not at all if the adapter has none there.
                commentCount -> pagerAdapter?.getStory(viewPager?.currentItem ?: -1)?.let {
                    story -> runWithActivity { it.openCommentList(story.storyId) }
                }
            }
        })
        viewModel.contentList.observe(this, Observer<List<FeedStoryBase>?> {
            it?.let { items ->
                if (Logger.isDebug()) Logger.d("ContentHostFragment", "content list changed, size: ${items.size}")
                // The whole list is replaced, then the adapter is notified.
                pagerAdapter?.items = items
                pagerAdapter?.notifyDataSetChanged()
                if (!anchored) {
                    if (Logger.isDebug()) Logger.d("ContentHostFragment", "scrolling to anchorId: $anchorId")
                    scrollToStory(anchorId)
                    anchored = true
                    // The pager reports no selection for page 0, where it starts: its page show is recorded here.
                    if (items.size == 1 || viewPager?.currentItem == 0) {
                        AppComponent.get().feedActionListener.trackContentPageShow()
                    }
                } else {
                    if (Logger.isDebug()) Logger.d("ContentHostFragment", "already anchored, skip scrolling")
                }
            }
        })
    }

    /**
     * Only the count is handed on here; the comment list itself is opened by the commentsLiveData
     * observer.
     */
    override fun onCommentClick(count: Int) =
        viewModel.openComments(count)

    override fun onClickLikeButton() {
        viewModel.toggleLiked()
    }

    override fun onClickFavoriteButton() {
        viewModel.toggleFavorite()
    }

    override fun onClickShareButton() {
        runWithActivity {
            // Without a pager the index is -1, and sharing happens only if the adapter returns a
            // story for it.
            pagerAdapter?.getStory(viewPager?.currentItem ?: -1)?.let {
                AppComponent.get().feedActionListener.trackShareClick(it.storyId)
                viewModel.postStoryId(it.storyId)
            }
        }
    }

    override fun onClickBack() {
        runWithActivity {
            AppComponent.get().feedActionListener.trackContentBackClick()
            it.finish()
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.swipe_hint -> viewModel.dismissGuide()
        }
    }

    override fun onDestroy() {
        if (Logger.isDebug()) Logger.i("ContentHostFragment", "on destroy")
        viewPager?.removeOnPageChangeListener(this)
        // Before super.onDestroy, the id of the item on the current page is posted under the
        // source tag. This is skipped for id -1, an empty tag or no item at that index.
        pagerAdapter?.items?.getOrNull(viewPager?.currentItem ?: -1)?.let {
            if (it.id != -1L && !sourceTag.isNullOrEmpty()) {
                postAnchorIdChanged(sourceTag!!, it.id)
            }
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // anchorId follows the settled page (see onPageScrollStateChanged), so a recreated
        // fragment reopens on the story last viewed.
        outState.putLong("extra_story_id", anchorId)
        outState.putString("extra_source_id", sourceId)
        outState.putString("extra_source_tag", sourceTag)
        if (Logger.isDebug()) Logger.d("ContentHostFragment", "on save instance state, current anchor id is $anchorId")
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only story lists and collections track the anchor and load more pages
        if (sourceId == "source_stories" || sourceId?.startsWith("source_collection#") != false) {
            // Only when the scroll has settled: the anchor becomes the current item's story id, or
            // -1 if the index is out of range.
            viewPager?.takeIf { state == ViewPager.SCROLL_STATE_IDLE }?.let { pager ->
                anchorId = pagerAdapter?.items?.getOrNull(pager.currentItem)?.storyId ?: -1L
                val count = pagerAdapter?.count ?: 0
                // For example, with 10 pages, settling on index 9 triggers loadMore.
                if (count > 0 && pager.currentItem == count - 1) {
                    viewModel.loadMore()
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (Logger.isDebug()) Logger.d("ContentHostFragment", "on page selected: $position")
        // Page 0 at start gets no selection callback; its show is tracked in the content list
        // observer instead.
        AppComponent.get().feedActionListener.trackContentPageShow()
        bindCurrentStory()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    private fun bindCurrentStory() {
        pagerAdapter?.getStory(viewPager?.currentItem ?: -1)?.run {
            val storyId = this.storyId
            AppComponent.get().readItemsRepository.markRead(storyId)
            postStoryRead(storyId)
            // Both the raw and the previously wrapped LiveData are detached before loading, so the
            // bar stops receiving the previous story's info.
            viewModel.storyInfo?.removeObservers(this@ContentHostFragment)
            storyInfoLiveData?.removeObservers(this@ContentHostFragment)
            viewModel.loadStoryInfo(storyId)
            val liveData = viewModel.storyInfo
                ?.distinctUntilChanged()
            storyInfoLiveData = liveData
            // The same storyInfoObserver is attached each time, so at most one story's info
            // reaches the bar through it.
            liveData?.observe(this@ContentHostFragment, storyInfoObserver)
        }
    }

    private fun scrollToStory(storyId: Long) {
        val position = pagerAdapter?.items?.indexOfFirst {
            it.storyId == storyId
        } ?: -1
        // An anchor missing from the list, or a null adapter, falls back to the first page.
        val index = if (position >= 0) position else 0
        if (Logger.isDebug()) Logger.d("ContentHostFragment", "set current item: $index")
        // The adapter's position is set before the pager moves, and the move is not animated.
        pagerAdapter?.currentPosition = index
        viewPager?.setCurrentItem(index, false)
        // Bound directly because the pager dispatches no selection when the index equals its
        // current item, as at 0 on the first load.
        bindCurrentStory()
    }

    companion object
}
