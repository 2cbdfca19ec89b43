/*
 * Shows the replies under one comment, whose id comes from the fragment arguments, along with the
 * story they belong to. onViewCreated asks CommentRepliesViewModel to refresh, then observes its
 * LiveData to drive the refresh spinner, the story header, the adapter's comments and loading
 * footer, and finishing the activity. Pull-to-refresh and scrolling near the end call refresh and
 * loadMore with the same commentId. onActivityCreated observes menu events from the
 * activity-scoped StoryCommentViewModel. It sends delete, like and report back to the replies view
 * model, copy to the clipboard, and reply to the comment editor.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.navigation.openCommentEdit
import com.zhihu.daily.android.epic.navigation.openStoryList
import com.zhihu.daily.android.epic.utils.ClipboardHelper
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.utils.DialogUtils
import com.zhihu.daily.android.epic.utils.LoadMoreScrollListener
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.SectionHeaderDecoration
import com.zhihu.daily.android.epic.utils.SnappingLinearLayoutManager
import com.zhihu.daily.android.epic.viewmodel.CommentRepliesViewModel
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.StoryCommentViewModel
import kotlinx.android.synthetic.main.epic_fragment_comments_replies.*

class CommentRepliesFragment : BaseEpicFragment() {

    // -1 marks a missing argument, and it is still passed unchanged to refresh and loadMore.
    private var commentId = -1L
    private var repliesViewModel: CommentRepliesViewModel? = null

    private var adapter: CommentsAdapter? = null

    // Stays -1 until bindStory runs, and ReplyObserver ignores replies while it is -1.
    private var storyId = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_comments_replies, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentId = arguments?.getLong("key_comment_id") ?: -1L
        repliesViewModel = DailyViewModelProvider.forFragment(this).get(CommentRepliesViewModel::class.java)
        // Lifecycle-bound observers only receive values once the fragment is started, so by then
        // the adapter assigned below is set and the adapter?. calls reach it.
        repliesViewModel?.let { viewModel ->
            viewModel.refresh(commentId)
            viewModel.refreshLoadingValue.observe(this, Observer { it?.take()?.let { refreshLayout.isRefreshing = it } })
            viewModel.storyValue.observe(this, Observer { it?.let { bindStory(it) } })
            // Any non-null value taken here finishes the hosting activity, whatever its content.
            viewModel.refreshDoneValue.observe(this, Observer { it?.take()?.let { runWithActivity(FinishActivityAction) } })
            viewModel.loadMoreLoadingValue.observe(this, Observer { it?.take()?.let { adapter?.setLoading(it) } })
            viewModel.repliesValue.observe(this, Observer { comments ->
                comments ?: return@Observer
                adapter?.setComments(comments)
            })
        }
        adapter = CommentsAdapter(view.context).apply {
            setOwnerMode(true)
            setShowFooter(false)
        }
        commentsRecyclerView.apply {
            layoutManager = SnappingLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            addItemDecoration(SectionHeaderDecoration())
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@CommentRepliesFragment.adapter
        }
        refreshLayout.setOnRefreshListener { repliesViewModel?.refresh(commentId) }
        // The listener is not kept in a field, and it loads more with the same commentId used for
        // refresh.
        LoadMoreScrollListener(commentsRecyclerView) { repliesViewModel?.loadMore(commentId) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, so events posted on it from elsewhere in that
        // activity arrive here; activity!! throws if the fragment is detached.
        val commentViewModel = ViewModelProviders.of(activity!!).get(StoryCommentViewModel::class.java)
        commentViewModel.deleteEvent.observe(this, Observer {
            it?.take()?.let { repliesViewModel?.deleteComment(it.id) }
        })
        commentViewModel.reportEvent.observe(this, Observer {
            it?.take()?.let { showReportDialog(it) }
        })
        commentViewModel.copyEvent.observe(this, Observer {
            it?.take()?.let { runWithActivity { activity ->
                ClipboardHelper.copyToClipboard(activity, it.content)
                DelegatingToastPresenter.showToast(R.string.epic_comment_menu_copied)
            } }
        })
        commentViewModel.likeEvent.observe(this, Observer {
            it?.take()?.let { repliesViewModel?.toggleLiked(it.id) }
        })
        commentViewModel.replyEvent.observe(this, ReplyObserver())
    }

    private fun showReportDialog(comment: StoryComment) {
        runWithActivity { activity ->
            DialogUtils.showReportDialog(activity) { repliesViewModel?.reportComment(comment.id) }
        }
    }

    // Runs on every storyValue emission, so storyId and the title track the latest story.
    private fun bindStory(story: FeedStory) {
        storyId = story.storyId
        storyTitleView.text = story.title
        storyTitle.setOnClickListener {
            runWithActivity {
                it.openStoryList(story.storyId, "source_story")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class ReplyObserver : Observer<OnceValue<StoryComment>?> {
        override fun onChanged(it: OnceValue<StoryComment>?) {
            // take() is called before the storyId check, so a reply that is then dropped has
            // already been consumed.
            val comment = it?.take() ?: return
            if (storyId == -1L) return
            //open comment edit of the sub comment
            runWithActivity {
                // it here is runWithActivity's lambda parameter, which shadows onChanged's own it.
                openCommentEdit(it, storyId, comment.id, comment.author, 100)
            }
        }
    }

    companion object
}
