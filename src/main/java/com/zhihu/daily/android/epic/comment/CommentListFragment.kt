/*
 * Shows the comments of one story, links its views to CommentListViewModel, and turns the view
 * model's LiveData into scrolling, navigation and UI changes; most event payloads are read through
 * take(). In onViewCreated it reads the story id, sets up the RecyclerView with
 * CommentHeaderDecoration and a scroll listener, then has the view model load story info and the
 * first page before observing it. onActivityCreated observes StoryCommentViewModel for the
 * per-comment actions delete, report, copy, like and reply. Writing or replying opens the editor
 * with request code 100, and an OK result for it sets needsRefresh, which changes what the next
 * comment list delivery does. The shared field stickyPosition, the adapter index of the first
 * short comment, drives the sticky header.
 */
package com.zhihu.daily.android.epic.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.activity.BaseActivity
import com.zhihu.daily.android.epic.activity.BindPhoneActivity
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.navigation.openCommentEdit
import com.zhihu.daily.android.epic.utils.ClipboardHelper
import com.zhihu.daily.android.epic.utils.CommentHeaderDecoration
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.utils.DialogUtils
import com.zhihu.daily.android.epic.utils.LoadMoreScrollListener
import com.zhihu.daily.android.epic.utils.SnappingLinearLayoutManager
import com.zhihu.daily.android.epic.viewmodel.CommentListViewModel
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.StoryCommentViewModel
import kotlinx.android.synthetic.main.epic_fragment_comments_list.*

class CommentListFragment : BaseEpicFragment() {
    // Assigned only in onViewCreated after the story id check passes, so it stays null when the
    // fragment finishes early; later uses go through ?. for that reason.
    private var viewModel: CommentListViewModel? = null
    private var adapter: CommentsAdapter? = null
    // Gets the long and short comment counts from the storyInfo observer.
    private var itemDecoration: CommentHeaderDecoration? = null

    // Set only by onActivityResult after a successful edit, and consumed by the next comments
    // delivery, which then asks the view model to scroll to the user's comment instead of updating
    // the sticky header.
    private var needsRefresh = false

    private var storyId = -1L
    // Adapter index of the first comment whose isLong is false, or -1 while it is not computed or
    // when every comment is long. With three long comments followed by short ones it is 3.
    private var stickyPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.epic_fragment_comments_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no story id the fragment logs, finishes the activity and returns before any listener,
        // adapter or view model is set up.
        storyId = arguments?.getLong("extra_story_id", -1L) ?: -1L
        if (storyId == -1L) {
            if (Logger.isEnabled()) {
                Logger.w("CommentListFragment", "story id is 0")
            }
            finishActivity()
            return
        }
        stickyHeaderView.setOnClickListener {
            // Recomputed here rather than using the cached value; when no short comment exists the
            // result is -1 and nothing scrolls.
            stickyPosition = adapter!!.getComments().indexOfFirst { !it.isLong }
            if (stickyPosition >= 0) {
                recyclerView.smoothScrollToPosition(stickyPosition)
            }
        }
        // Tapping the title bar returns the list to its first item.
        titleBar.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }

        adapter = CommentsAdapter(view.context)

        itemDecoration = CommentHeaderDecoration()
        recyclerView.apply {
            addItemDecoration(itemDecoration!!)
            layoutManager = SnappingLinearLayoutManager(view.context,
                    LinearLayoutManager.VERTICAL,
                    false)
            // Header visibility is re-evaluated on every scroll step, since the first short
            // comment's row moves with the list.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateStickyHeader()
                }
            })
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@CommentListFragment.adapter
        }
        // Expand state is cleared before the reload so rows from the old list don't leave expanded
        // state behind for the new one.
        refreshLayout.setOnRefreshListener {
            adapter?.clearExpandState()
            viewModel?.refresh()
        }

        // The listener is created for its effect on recyclerView; the instance is not stored.
        LoadMoreScrollListener(recyclerView) {
            viewModel?.loadMore()
        }
        commentsEditLayout.setOnClickListener {
            viewModel?.onWriteClick()
        }
        // storyId is assigned before loadStoryInfo and refresh so that both loads run with it
        // already set.
        viewModel = DailyViewModelProvider.forFragment(this).get(CommentListViewModel::class.java).apply {
            this.storyId = this@CommentListFragment.storyId
            loadStoryInfo()
            refresh()

            loginRequiredEvent.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let {
                    // The login bottom sheet is shown on the fragment's fragmentManager.
                    runWithActivity { LoginBottomSheetFragment.show(this@CommentListFragment.fragmentManager) }
                }
            })

            bindPhoneEvent.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let {
                    runWithActivity(StartBindPhoneAction)
                }
            })

            writeEvent.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let {
                    runWithActivity {
                        // Null reply id and author open the editor for a new comment; 100 is the
                        // request code onActivityResult checks for.
                        openCommentEdit(it, this@apply.storyId, null, null, 100)
                    }
                }
            })

            replyEvent.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let { comment ->
                    runWithActivity {
                        // A reply passes the target comment's id and author to the editor, with
                        // the same request code 100.
                        openCommentEdit(it, this@apply.storyId, comment.id, comment.author, 100)
                    }
                }
            })

            currentUser.observe(this@CommentListFragment, Observer { user ->
                if (user?.avatarUrl.isNullOrEmpty()) {
                    userAvatarView.loadResource(R.drawable.account_avatar)
                } else {
                    userAvatarView.loadUrl(user!!.avatarUrl)
                }
            })

            refreshState.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let { refreshing ->
                    refreshLayout.isRefreshing = refreshing
                }
            })

            loadingMore.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let { loading ->
                    recyclerView?.post {
                        adapter?.setLoading(loading)
                    }
                }
            })

            comments.observe(this@CommentListFragment, Observer { list ->
                list?.let { comments ->
                    if (Logger.isEnabled()) {
                        Logger.d("CommentListFragment", "refresh comment list, size is ${comments.size}")
                    }
                    noItemHint.setVisible(comments.isEmpty())
                    adapter?.setComments(comments)
                    // Reset so the next updateStickyHeader recomputes the index against the new
                    // list.
                    this@CommentListFragment.stickyPosition = -1
                    if (needsRefresh) {
                        needsRefresh = false
                        recyclerView?.post {
                            viewModel?.scrollToMyComment(comments)
                        }
                    } else {
                        recyclerView?.post {
                            updateStickyHeader()
                        }
                    }
                }
            })

            scrollPosition.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let { position ->
                    recyclerView?.smoothScrollToPosition(position)
                }
            })

            reachedEndEvent.observe(this@CommentListFragment, Observer { value ->
                @Suppress("RedundantUnitExpression")
                value?.take()?.let {
                    recyclerView?.post {
                        adapter?.setShowNoMoreHint(true)
                    }
                }
            })

            storyInfo.observe(this@CommentListFragment, Observer { value ->
                value?.let {
                    val commentCount = value.commentsCount
                    // The title shows the total count, while the decoration and the sticky header
                    // text use the long and short counts.
                    titleBar.setTitle(App.instance.getString(R.string.epic_comment_list_title_pattern, commentCount))
                    itemDecoration?.setLongCount(value.longCommentsCount)
                    itemDecoration?.setShortCount(value.shortCommentsCount)
                    stickyHeaderView.apply {
                        setHeaderText(App.instance.getString(R.string.epic_comment_short_header, value.shortCommentsCount))
                    }
                    stickyHeaderView.showDividerAndArrow()
                }
            })
        }
    }

    // Shows stickyHeaderView while the first short comment is below the visible area and hides it
    // once that row scrolls into view.
    private fun updateStickyHeader() {
        // The view can be gone by the time a posted call runs, so this returns early in that case.
        recyclerView ?: return
        // Cached after the first hit. It is cleared whenever a new comment list arrives, and a
        // header click also recomputes it.
        if (stickyPosition < 0) {
            stickyPosition = adapter!!.getComments().indexOfFirst { !it.isLong }
        }
        if (stickyPosition >= 0) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // If the row at stickyPosition is at or before the last visible position, the children
            // are searched for it. The header shows only while that row's top is below the list's
            // bottom edge: with a height of 1000, a top of 1020 shows it and a top of 600 hides
            // it. When no child matches, as when the row is above the viewport, visibility is left
            // unchanged.
            if (manager.findLastVisibleItemPosition() >= stickyPosition) {
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val position = recyclerView.getChildAdapterPosition(child)
                    if (position == stickyPosition) {
                        stickyHeaderView.setVisible(child.getTop() > recyclerView.getHeight())
                        return
                    }
                }
            } else {
                // The row lies beyond the last visible item, so the short section has not been
                // reached yet.
                stickyHeaderView.setVisible(true)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Taken from the activity, so this instance is shared with anything else in the same
        // activity that uses StoryCommentViewModel.
        val commentViewModel = ViewModelProviders.of(activity!!).get(StoryCommentViewModel::class.java)

        // Here the comment is removed, and story info is reloaded once the delete has returned, so
        // the counts follow.
        commentViewModel.deleteEvent.observe(this, Observer {
            @Suppress("RedundantUnitExpression")
            it?.take()?.let { comment ->
                viewModel?.deleteComment(comment.id)?.invokeOnCompletion { viewModel?.loadStoryInfo() }
            }
        })
        // Reporting first asks for confirmation through a dialog.
        commentViewModel.reportEvent.observe(this, Observer {
            @Suppress("RedundantUnitExpression")
            it?.take()?.let { comment ->
                showReportDialog(comment)
            }
        })

        // Copies the comment text and confirms with a toast; both need a live activity.
        commentViewModel.copyEvent.observe(this, Observer {
            @Suppress("RedundantUnitExpression")
            it?.take()?.let { comment ->
                runWithActivity {
                    ClipboardHelper.copyToClipboard(it, comment.content)
                    DelegatingToastPresenter.showToast(R.string.epic_comment_menu_copied)
                }
            }
        })

        // Like toggling is delegated by comment id.
        commentViewModel.likeEvent.observe(this, Observer {
            @Suppress("RedundantUnitExpression")
            it?.take()?.let { comment ->
                viewModel?.toggleLikeComment(comment.id)
            }
        })

        // A reply is passed to the view model instead of opening the editor here.
        commentViewModel.replyEvent.observe(this, Observer {
            @Suppress("RedundantUnitExpression")
            it?.take()?.let { comment ->
                viewModel?.onReplyClick(comment)
            }
        })
    }

    private fun showReportDialog(comment: StoryComment) {
        runWithActivity {
            // The lambda given to the dialog calls reportComment with this comment's id.
            DialogUtils.showReportDialog(it, { viewModel?.reportComment(comment.id) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: 100 is the code passed to openCommentEdit, and only an OK result
        // triggers the reload. Expand state is cleared, story info is reloaded for the counts, and
        // the list is refreshed; needsRefresh makes the resulting delivery scroll to the user's
        // comment.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            needsRefresh = true
            adapter?.clearExpandState()
            viewModel?.loadStoryInfo()
            viewModel?.refresh()
        }
    }

    companion object {
    }
}

/**
 * A single shared instance that opens the bind phone screen, for a signed-in user without a phone
 * number who asks to write.
 */
internal object StartBindPhoneAction : (BaseActivity) -> Unit {

    /**
     * Starts BindPhoneActivity from the activity passed in.
     */
    override fun invoke(receiver: BaseActivity) {
        receiver.startActivity(Intent(receiver, BindPhoneActivity::class.java))
    }
}
