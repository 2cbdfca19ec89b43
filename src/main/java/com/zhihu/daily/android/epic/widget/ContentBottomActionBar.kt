/*
 * Builds an article's bottom action bar and sends its button taps to one ActionListener. Taps on
 * back, like, favor and share go through onClick, which looks up the tapped view's id in a shared
 * map of ids to listener methods. The comment button has its own lambda because it also passes the
 * comment count from the stored story info. setStoryInfo stores the info and refreshes the counts
 * and the like and favorite highlights, so comment taps do nothing until a non-null info arrives.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.FeedStoryInfo

/**
 * 文章底部 bar
 */
class ContentBottomActionBar(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet), View.OnClickListener {

    /**
     * Read at tap time, so it can be set or swapped at any point; while it is null, every tap is
     * dropped.
     */
    var listener: ActionListener? = null
    /**
     * Holds the last non-null info; passing null to setStoryInfo leaves it unchanged.
     */
    private var storyInfo: FeedStoryInfo? = null

    // 放在顶层防止重复 findViewById
    private var likeIcon: ImageView
    private var likeText: TextView
    private var favorIcon: ImageView
    private var commentText: TextView

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.epic_layout_content_bottom_bar, this, true)
        // Captured here because inside the apply block below, `this` is the found View, not the
        // bar.
        val clickListener: View.OnClickListener = this
        findViewById<View>(R.id.back_button).apply {
            setOnClickListener(clickListener)
        }
        findViewById<View>(R.id.like_button).setOnClickListener(clickListener)
        findViewById<View>(R.id.share_button).setOnClickListener(clickListener)
        findViewById<View>(R.id.favor_button).setOnClickListener(clickListener)
        findViewById<View>(R.id.comment_button).setOnClickListener {
            storyInfo?.apply {
                listener?.onCommentClick(commentsCount)
            }
        }
        // The favor button view is itself the ImageView that gets re-tinted, while like uses a
        // separate like_icon child.
        favorIcon = findViewById(R.id.favor_button)
        likeIcon = findViewById(R.id.like_icon)
        commentText = findViewById(R.id.comment_text)
        likeText = findViewById(R.id.like_text)
    }

    fun setStoryInfo(info: FeedStoryInfo?) {
        // Null only disables the bar and returns early, so the previous counts, highlights and
        // storyInfo stay.
        info ?: run {
            isEnabled = false
            return
        }
        // storyInfo is assigned only after this block runs, so the views are updated before
        // comment taps can see the new count.
        storyInfo = info.apply {
            if (Logger.isDebug()) {
                Logger.d("ContentBottomActionBar", "about to update: $this")
            }
            isEnabled = true
            setLikeCount(likedCount)
            setCommentCount(commentsCount)
            updateLikeState(isLiked())
            updateFavoriteState(favorite)
        }
    }

    private fun setLikeCount(count: Int) {
        likeText.text = count.toString()
    }

    private fun setCommentCount(count: Int) {
        commentText.text = count.toString()
    }

    /**
     * Liked picks the highlight drawable and colorPrimary for both icon tint and count text;
     * otherwise it uses the plain drawable and GBK02A.
     */
    private fun updateLikeState(liked: Boolean) {
        setLikeIcon(
                if (liked) R.drawable.ic_zhdaily_content_ic_like_highlight
                else R.drawable.ic_zhdaily_content_ic_like,
                if (liked) R.color.colorPrimary else R.color.GBK02A
        )
        likeText.setTextColor(
                ContextCompat.getColor(context, if (liked) R.color.colorPrimary else R.color.GBK02A)
        )
    }

    /**
     * Favorite has no count text, so only the icon and its tint change.
     */
    private fun updateFavoriteState(favorite: Boolean) {
        setFavoriteIcon(
                if (favorite) R.drawable.ic_zhdaily_content_ic_collect_highlight
                else R.drawable.ic_zhdaily_content_ic_collect,
                if (favorite) R.color.colorPrimary else R.color.GBK02A
        )
    }

    /**
     * colorRes is a color resource id, resolved through ContextCompat and applied as a
     * single-color tint over the drawable.
     */
    private fun setLikeIcon(iconRes: Int, colorRes: Int) {
        likeIcon.setImageResource(iconRes)
        likeIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    private fun setFavoriteIcon(iconRes: Int, colorRes: Int) {
        favorIcon.setImageResource(iconRes)
        favorIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))

    }

    /**
     * The comment button never reaches this method, and any id missing from clickActions is
     * ignored.
     */
    override fun onClick(v: View) {
        listener?.apply {
            clickActions[v.id]?.invoke(this)
        }
    }

    companion object {
        /**
         * Shared by all instances; each entry is invoked with the listener as receiver, e.g.
         * like_button calls listener.onClickLikeButton().
         */
        private val clickActions = mapOf(
                R.id.back_button to ActionListener::onClickBack,
                R.id.like_button to ActionListener::onClickLikeButton,
                R.id.favor_button to ActionListener::onClickFavoriteButton,
                R.id.share_button to ActionListener::onClickShareButton
        )
    }

    interface ActionListener {
        fun onClickLikeButton()
        fun onCommentClick(count: Int)
        fun onClickFavoriteButton()
        fun onClickShareButton()
        fun onClickBack()
    }

}
