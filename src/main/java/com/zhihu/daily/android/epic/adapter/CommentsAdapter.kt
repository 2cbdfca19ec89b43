/*
 * Shows story comments in a RecyclerView with an optional trailing footer row that reports loading
 * and "no more" state. FooterAdapter sends each bind to bindFooter or bindItem, and bindItem hands
 * the comment to CommentViewHolder.bindComment. Each holder forwards like, reply and menu actions
 * to a processor from the hosting activity's StoryCommentViewModel. Reply collapse state lives in
 * two adapter-level collections keyed by comment id, so it survives view recycling: expandableMap
 * caches whether a reply was ellipsized at two lines, and expandedIds records which replies the
 * user opened.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.base.widget.ZHImageView
import com.zhihu.android.library.sharecore.util.setVisible
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.App
import com.zhihu.daily.android.epic.entity.Feed
import com.zhihu.daily.android.epic.entity.StoryComment
import com.zhihu.daily.android.epic.utils.DateTimeUtils
import com.zhihu.daily.android.epic.viewmodel.StoryCommentViewModel
import com.zhihu.daily.android.epic.widget.FeedFooterView
import com.zhihu.daily.android.epic.widget.FeedCardView
import com.zhihu.daily.android.epic.widget.ZDDraweeView
import java.util.Calendar
import java.util.Locale

class CommentsAdapter(private val context: Context) : FooterAdapter<CommentsAdapter.CommentViewHolder>() {

    companion object {
        private const val TAG = "CommentsAdapter"
    }

    /**
     * A single Calendar is shared by every holder for DateTimeUtils.formatCommentTime, so binds do
     * not allocate one each.
     */
    private val calendar: Calendar = Calendar.getInstance(Locale.getDefault())

    private var loading = false
    private var showNoMoreHint = false
    private var ownerMode = false

    /**
     * Ids of comments whose reply the user expanded; consulted by bindReply and toggled by
     * expandClickListener.
     */
    private val expandedIds: MutableSet<Long> = HashSet()
    /**
     * Comment id to whether its reply was ellipsized at two lines. A missing key means not
     * measured yet, which makes bindReply attach an EllipsizeListener.
     */
    private val expandableMap: MutableMap<Long, Boolean> = HashMap()

    private val comments: MutableList<StoryComment> = ArrayList()

    /**
     * Decides whether getItemCount adds the footer row; setShowFooter does not notify, so the
     * caller must refresh.
     */
    private var showFooter = true

    fun getComments(): List<StoryComment> {
        return comments
    }

    /**
     * Rebinds the last position, which is the footer only while showFooter is true; otherwise the
     * last comment is rebound.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyItemChanged(itemCount - 1)
    }

    fun setShowNoMoreHint(showNoMoreHint: Boolean) {
        this.showNoMoreHint = showNoMoreHint
        notifyItemChanged(itemCount - 1)
    }

    fun isShowFooter(): Boolean {
        return showFooter
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
    }

    fun isOwnerMode(): Boolean {
        return ownerMode
    }

    fun setOwnerMode(ownerMode: Boolean) {
        this.ownerMode = ownerMode
    }

    /**
     * Copies the given list so later changes to the caller's list do not reach the adapter. Expand
     * state is kept; call clearExpandState when ids may now refer to different content.
     */
    fun setComments(comments: List<StoryComment>) {
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so already bound holders keep their current maxLines until they are
     * rebound.
     */
    fun clearExpandState() {
        expandedIds.clear()
        expandableMap.clear()
    }

    /**
     * Returns null for positions outside the list, including the footer position.
     */
    fun getCommentAt(position: Int): StoryComment? {
        return comments.getOrNull(position)
    }

    override fun bindFooter(vh: CommentViewHolder) {
        // With no comments the footer is INVISIBLE, keeping its space but showing no loading or
        // hint.
        if (comments.size <= 0) {
            vh.itemView.visibility = View.INVISIBLE
        } else {
            vh.itemView.visibility = View.VISIBLE
            val footerView = vh.itemView as FeedFooterView
            footerView.setLoading(loading)
            if (showNoMoreHint) {
                footerView.setHintText(R.string.epic_no_more_comment_hint)
            } else {
                footerView.setHintText(0)
            }
        }
    }

    override fun bindItem(vh: CommentViewHolder, position: Int, payloads: MutableList<Any>?) {
        vh.bindComment(getCommentAt(position), position)
    }

    /**
     * Comment ids serve as stable ids; NO_ID is the fallback for a position with no comment.
     */
    override fun getDataItemId(position: Int): Long {
        return getCommentAt(position)?.id ?: RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // -1 is the footer type returned by getItemViewType and matched by FooterAdapter.isFooter.
        val holderView: View = if (viewType != -1) {
            LayoutInflater.from(context).inflate(R.layout.epic_layout_comment, parent, false)
        } else {
            // The footer layout must inflate to a FeedCardView, or creation throws. bindFooter later
            // casts the same view to FeedFooterView.
            LayoutInflater.from(context).inflate(R.layout.epic_layout_footer, parent, false) as FeedCardView<out Feed> as View
        }
        return CommentViewHolder(holderView)
    }

    /**
     * Example: 5 comments with the footer on gives 6 items, and the footer sits at position 5.
     */
    override fun getItemCount(): Int {
        return comments.size + if (showFooter) 1 else 0
    }

    /**
     * The slot right after the last comment is the footer; -1 must equal FooterAdapter's
     * FOOTER_TYPE for isFooter to agree. With showFooter off that position is never requested.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == comments.size) {
            return -1
        }
        return 1
    }

    /**
     * The footer also uses this holder class; there every lookup below returns null, which is why
     * the fields are nullable and bindComment stops when avatarView is null.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var comment: StoryComment? = null

        private val avatarView: ZDDraweeView? = itemView.findViewById<ZDDraweeView>(R.id.avatarView)
        private val userNameView: TextView? = itemView.findViewById<TextView>(R.id.userNameView)
        private val contentView: TextView? = itemView.findViewById<TextView>(R.id.contentTextView)
        private val likeCountView: TextView? = itemView.findViewById<TextView>(R.id.likeCountTextView)
        private val likeIconView: ZHImageView? = itemView.findViewById<ZHImageView>(R.id.likeIconView)
        private val replyIconView: View? = itemView.findViewById<View>(R.id.replyIconView)
        private val replyTextView: TextView? = itemView.findViewById<TextView>(R.id.replyTextView)
        private val expandButton: TextView? = itemView.findViewById<TextView>(R.id.expandButton)
        private val hintView: TextView? = itemView.findViewById<TextView>(R.id.hintView)
        private val moreIconView: View? = itemView.findViewById<View>(R.id.moreIconView)
        private val dividerView: View? = itemView.findViewById<View>(R.id.divider)

        /**
         * Listeners are set once per holder; onClick dispatches by view id and acts on whatever
         * comment the last bindComment stored.
         */
        init {
            likeIconView?.setOnClickListener(this)
            replyIconView?.setOnClickListener(this)
            hintView?.setOnClickListener(this)
            this.moreIconView?.setOnClickListener(this)
        }

        /**
         * Does nothing before the first successful bind or when the context is not a
         * FragmentActivity. The ViewModel is scoped to the activity, so actions go through the
         * activity's shared instance.
         */
        override fun onClick(v: View) {
            comment?.let { dataSourceComment ->
                val activity = itemView.context as? FragmentActivity
                activity?.let {
                    val commentViewModel = ViewModelProviders.of(activity).get(StoryCommentViewModel::class.java)
                    val processor = commentViewModel.register<StoryCommentViewModel>()
                    when (v.id) {
                        R.id.likeIconView -> {
                            processor.postLike(dataSourceComment)
                        }
                        R.id.moreIconView -> {
                            // The menu is trimmed per comment: owned comments can be deleted but
                            // not reported, other comments the reverse.
                            PopupMenu(activity, v).let { popupMenu ->
                                popupMenu.menuInflater.inflate(R.menu.menu_comment, popupMenu.menu)
                                if (!dataSourceComment.owned) {
                                    popupMenu.menu.removeItem(R.id.delete)
                                } else {
                                    popupMenu.menu.removeItem(R.id.report)
                                }

                                popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                                    override fun onMenuItemClick(item: MenuItem): Boolean {
                                        when (item.itemId) {
                                            R.id.copy -> {
                                                processor.postCopy(dataSourceComment)
                                            }
                                            R.id.delete -> {
                                                processor.postDelete(dataSourceComment)
                                            }
                                            R.id.report -> {
                                                processor.postReport(dataSourceComment)
                                            }
                                        }
                                        // Returns true for every item, marking the click as
                                        // handled.
                                        return true
                                    }
                                })

                                popupMenu.show()
                            }
                        }
                        R.id.replyIconView -> {
                            processor.postReply(dataSourceComment)
                        }
                    }
                }
            }
        }

        /**
         * A null avatarView means a footer layout, and a null comment means an out-of-range
         * position. Both return before this.comment is replaced, so the holder keeps its previous
         * comment.
         */
        fun bindComment(comment: StoryComment?, position: Int) {
            if (avatarView == null) {
                return
            }

            if (comment == null) {
                return
            }

            // In owner mode the user's own comments hide like and reply controls. INVISIBLE keeps
            // their space, and the else branch restores them because holders are recycled.
            if (ownerMode && comment.owned) {
                likeIconView?.visibility = View.INVISIBLE
                likeCountView?.visibility = View.INVISIBLE
                replyIconView?.visibility = View.INVISIBLE
            } else {
                likeIconView?.visibility = View.VISIBLE
                likeCountView?.visibility = View.VISIBLE
                replyIconView?.visibility = View.VISIBLE
            }

            // Hides the divider on the last comment row. Example: 3 comments with the footer gives
            // itemCount 4, so position 4 - 2 = 2; without the footer itemCount is 3 and 3 - 1 = 2.
            dividerView?.setVisible(position != itemCount - if (showFooter) 2 else 1)
            this.comment = comment
            avatarView.loadUrl(comment.avatarUrl)
            userNameView!!.text = comment.author
            contentView!!.text = comment.content

            // Reassigned on each bind; the listener reads this.comment, so it acts on the comment
            // currently shown.
            expandButton?.setOnClickListener(expandClickListener)

            // A valid reply goes to bindReply. An invalid reply shows its error message when there
            // is one, otherwise hides both reply views; the expand button stays hidden either way.
            comment.replyComment?.let { replyComment ->
                if (replyComment.contentValid) {
                    bindReply(comment = comment)
                } else {
                    if (replyComment.errorMessage.isNullOrEmpty()) {
                        expandButton?.setVisible(false)
                        replyTextView?.setVisible(false)
                    } else {
                        replyTextView?.setVisible(true)
                        expandButton?.setVisible(false)
                        replyTextView?.text = replyComment.errorMessage
                    }
                }
            }
            // Clears reply views a recycled holder may still show from an earlier comment.
            if (comment.replyComment == null) {
                expandButton?.setVisible(false)
                replyTextView?.setVisible(false)
            }

            // Zero likes shows empty text rather than "0".
            likeCountView!!.text = if (comment.likesCount == 0) {
                ""
            } else {
                "${comment.likesCount}"
            }

            hintView!!.text = DateTimeUtils.formatCommentTime(calendar, DateTimeUtils.toMillis(comment.time))
            likeCountView?.setTextColor(
                ContextCompat.getColor(
                    context, if (comment.liked) R.color.colorPrimary
                    else R.color.GBK06A
                )
            )
            // Icon, tint and count color follow liked: colorPrimary when liked, GBK06A otherwise.
            // Both branches are set because a recycled holder may carry the other state.
            likeIconView?.setImageResource(if (comment.liked) R.drawable.ic_zhdaily_comment_ic_like_highlight else R.drawable.ic_zhdaily_comment_ic_like)
            if (comment.liked) {
                likeIconView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                likeIconView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.GBK06A))
            }
        }

        /**
         * The first bind for a comment id clamps the reply to two lines, hides the expand button
         * and attaches a one-shot EllipsizeListener to measure it. Later binds use the cached
         * result: maxLines is 2 or 100 depending on expandedIds, and the button appears only for
         * expandable replies, labelled by expanded state.
         */
        private fun bindReply(comment: StoryComment) {
            replyTextView?.let {
                comment.replyComment?.let { replyData ->
                    it.setVisible(true)
                    if (!expandableMap.containsKey(comment.id)) {
                        if (Logger.isLoggable()) {
                            Logger.debug(TAG, "addOnLayoutChangeListener to check expandable")
                        }
                        it.maxLines = 2
                        expandButton?.setVisible(false)
                        it.addOnLayoutChangeListener(EllipsizeListener(commentId = comment.id))
                    } else {
                        if (!expandedIds.contains(comment.id)) {
                            if (Logger.isLoggable()) {
                                Logger.debug(TAG, "not expanded, set max lines to 2")
                            }
                            it.maxLines = 2
                        } else {
                            if (Logger.isLoggable()) {
                                Logger.debug(TAG, "not expanded, set max lines to 100")
                            }
                            // Expanded replies may take up to 100 lines.
                            it.maxLines = 100
                        }

                        if (Logger.isLoggable()) {
                            Logger.debug(TAG, "found comment expandable ${comment.id}")
                        }

                        if (expandableMap[comment.id] == true) {
                            expandButton?.setVisible(true)
                            expandButton?.text = App.instance.getText(
                                if (expandedIds.contains(comment.id)) R.string.epic_comment_collapsed else R.string.epic_comment_expand
                            )
                        } else {
                            expandButton?.setVisible(false)
                        }
                    }
                    // The reply text is built from a resource template filled with the reply's
                    // author and content.
                    it.text =
                        App.instance.getString(R.string.epic_comment_reply, replyData.author, replyData.content)
                }
            }
        }

        /**
         * Runs once after layout to learn whether the reply was cut at two lines. A positive
         * ellipsis count on the last laid-out line means truncated text, so the id is cached as
         * expandable. Example: a reply needing four lines, shown with maxLines 2, ellipsizes on
         * line index 1 and stores true.
         */
        private inner class EllipsizeListener(private val commentId: Long) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the early returns below cannot leave the listener attached.
                replyTextView?.removeOnLayoutChangeListener(this)
                val textView = replyTextView ?: return
                textView.layout?.let {
                    val lines = it.lineCount
                    // With no lines or no layout nothing is cached, so the next bind of this id
                    // attaches a new listener.
                    if (lines <= 0) {
                        if (Logger.isLoggable()) {
                            Logger.info(TAG, "lines empty, return. $commentId")
                        }
                        return
                    }
                    val ellipsizable = it.getEllipsisCount(lines - 1) > 0
                    expandableMap[commentId] = ellipsizable
                    if (ellipsizable) {
                        if (Logger.isLoggable()) {
                            Logger.info(TAG, "ellipsized, $commentId, lines: $lines")
                        }
                        // Posted so the button change runs after the current layout callback
                        // instead of inside it.
                        expandButton?.post {
                            expandButton?.setVisible(true)
                            expandButton?.text = App.instance.getString(R.string.epic_comment_expand)
                        }
                    } else {
                        if (Logger.isLoggable()) {
                            Logger.info(TAG, "NOT ellipsized, $commentId, lines: $lines")
                        }
                        expandButton?.setVisible(false)
                    }
                } ?: run {
                    if (Logger.isLoggable()) {
                        Logger.info(TAG, "not layout, return. $commentId")
                    }
                }
            }
        }

        /**
         * Toggles only while the reply is visible. It flips the id in expandedIds, swaps the
         * button label, and sets maxLines to 100 or 2 directly on the view without notifying the
         * adapter. An expanded reply shows the collapse label.
         */
        private val expandClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                comment?.let {
                    val textView = replyTextView
                    if (textView?.visibility == View.VISIBLE) {
                        if (expandedIds.contains(it.id)) {
                            expandedIds.remove(it.id)
                            expandButton?.text = App.instance.getString(R.string.epic_comment_expand)
                            textView.maxLines = 2
                        } else {
                            expandedIds.add(it.id)
                            expandButton?.text = App.instance.getString(R.string.epic_comment_collapsed)
                            textView.maxLines = 100
                        }
                    }
                }
            }
        }
    }
}
