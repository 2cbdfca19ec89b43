/*
 * Stand-in for the removed Kotlin Android Extensions accessors of layout epic_fragment_comments_list:
 * only the views CommentListFragment reads, each looked up with findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.epic_fragment_comments_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zhihu.android.base.widget.ZHTextView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.widget.CommentHeaderView
import com.zhihu.daily.android.epic.widget.EpicTitleBar
import com.zhihu.daily.android.epic.widget.ZDDraweeView

/**
 * Each getter calls requireView(), so it may be read only while the fragment has a view, from
 * onCreateView to onDestroyView; it searches the view tree again on every read and casts the
 * result to the declared type.
 */
val Fragment.stickyHeaderView: CommentHeaderView
    get() = requireView().findViewById(R.id.stickyHeaderView)

val Fragment.titleBar: EpicTitleBar
    get() = requireView().findViewById(R.id.titleBar)

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

val Fragment.refreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.refreshLayout)

/**
 * Typed as a plain View, so the getter checks nothing about the layout's view class.
 */
val Fragment.commentsEditLayout: View
    get() = requireView().findViewById(R.id.commentsEditLayout)

val Fragment.userAvatarView: ZDDraweeView
    get() = requireView().findViewById(R.id.userAvatarView)

val Fragment.noItemHint: ZHTextView
    get() = requireView().findViewById(R.id.noItemHint)
