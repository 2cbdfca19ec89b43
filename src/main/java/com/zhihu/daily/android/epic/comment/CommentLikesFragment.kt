/*
 * Shows a single comment with the users who liked it and the title of its story. onViewCreated
 * reads the comment id, asks CommentLikesViewModel to load, and sets up two lists: one for the
 * comment and a flexbox list of likers. Loaded data goes through bindLikes, which caches it in
 * likes and fills the views; a taken deleteResult closes the activity. onActivityCreated links the
 * activity-scoped StoryCommentViewModel's delete and copy events to this fragment's comment id and
 * cached data.
 */
package com.zhihu.daily.android.epic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.adapter.CommentsAdapter
import com.zhihu.daily.android.epic.adapter.LikesAdapter
import com.zhihu.daily.android.epic.navigation.openStoryList
import com.zhihu.daily.android.epic.entity.CommentLikes
import com.zhihu.daily.android.epic.utils.ClipboardHelper
import com.zhihu.daily.android.epic.utils.DelegatingToastPresenter
import com.zhihu.daily.android.epic.utils.SnappingLinearLayoutManager
import com.zhihu.daily.android.epic.viewmodel.CommentLikesViewModel
import com.zhihu.daily.android.epic.viewmodel.DailyViewModelProvider
import com.zhihu.daily.android.epic.viewmodel.StoryCommentViewModel
import com.zhihu.daily.android.epic.widget.CommentHeaderView

class CommentLikesFragment : BaseEpicFragment() {
    private var viewModel: CommentLikesViewModel? = null
    private var commentAdapter: CommentsAdapter?= null
    private var likesAdapter: LikesAdapter?= null
    /**
     * Holds the most recent non-null CommentLikes and stays null until the first load arrives; the
     * copy handler reads it.
     */
    private var likes: CommentLikes?= null
    /**
     * Like in the edit screen, -1 results only when arguments is null; a missing key yields 0.
     */
    private var commentId: Long = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epic_fragment_comments_likes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentId = arguments?.getLong("key_comment_id") ?: -1L
        val viewModel = DailyViewModelProvider.forFragment(
            this).get(CommentLikesViewModel::class.java)
        // Loading is started before observing; LiveData hands an active observer the latest value
        // on attach, so an early result is still delivered.
        viewModel.loadCommentLikes(commentId)
        // Null values are ignored, leaving the previous binding in place.
        viewModel.likes.observe(this, Observer<CommentLikes?> { likes ->
                likes?.let { bindLikes(it) }
            }
        )
        viewModel.deleteResult.observe(this, Observer {
            it?.take()?.let {
                runWithActivity { it.finish() }
            }
        })
        this.viewModel = viewModel
        // This adapter only ever receives the one comment, with no footer and in owner mode.
        commentAdapter = CommentsAdapter(view.context).apply {
            setShowFooter(false)
            setOwnerMode(true)
        }
        view.findViewById<RecyclerView>(R.id.commentsRecyclerView).run {
            // A vertical, non-reversed layout.
            layoutManager = SnappingLinearLayoutManager(view.context,
                LinearLayoutManager.VERTICAL, false)
            adapter = commentAdapter
        }
        view.findViewById<RecyclerView>(R.id.likesRecyclerView).run {
            // Likers flow in rows that wrap; the adapter is only attached in bindLikes once users
            // are known.
            layoutManager = FlexboxLayoutManager(view.context, FlexDirection.ROW)
        }
        view.findViewById<CommentHeaderView>(R.id.myCommentView).setHeaderText(
            App.instance.getString(R.string.epic_my_comment))
        view.findViewById<CommentHeaderView>(R.id.theirLikesView).setHeaderText(
            App.instance.getString(R.string.epic_their_likes))
    }

    /**
     * This runs after onViewCreated, so the viewModel field is already set when these observers
     * fire.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.let {
            // Scoped to the activity, so these events are shared with anything else using the same
            // activity's StoryCommentViewModel.
            val commentsViewModel = ViewModelProviders.of(it)
                .get(StoryCommentViewModel::class.java)
            // Here deleteEvent triggers deleteComment for this fragment's comment id.
            commentsViewModel.deleteEvent.observe(this, Observer {
                it?.take()?.let {
                    viewModel?.deleteComment(commentId)
                }
            })
            // Here copyEvent copies the comment text and shows a toast. The text is null if
            // likes has not loaded yet.
            commentsViewModel.copyEvent.observe(this, Observer {
                it?.take()?.let {
                    runWithActivity {
                        // Here it is the activity, used as the clipboard context.
                        ClipboardHelper.copyToClipboard(it, likes?.comment?.content)
                        DelegatingToastPresenter.showToast(R.string.epic_comment_menu_copied)
                    }
                }
            })
        }

    }

    /**
     * Views are found through the activity rather than this fragment's view.
     */
    private fun bindLikes(likes: CommentLikes) {
        this.likes = likes
        runWithActivity { activity ->
            activity.findViewById<TextView>(R.id.storyTitleView).text = likes.story?.title
            activity.findViewById<View>(R.id.storyTitle).let { titleView ->
                titleView.setOnClickListener {
                    runWithActivity {
                        likes.story?.storyId?.let { storyId->
                            it.openStoryList(storyId, "source_story", null)
                        }
                    }
                }
            }
            likes.comment?.let {
                // The adapter gets a one-element list.
                commentAdapter?.setComments(listOf(it))
            }
            likes.users?.let {
                // A new LikesAdapter is built on every bind and replaces the one on the list.
                likesAdapter = LikesAdapter(activity, it)
                activity.findViewById<RecyclerView>(R.id.likesRecyclerView).adapter = likesAdapter
            }
        }
    }
}
