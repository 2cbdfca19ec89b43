/*
 * Stand-in for the removed Kotlin Android Extensions accessors of layout epic_fragment_comments_replies:
 * only the views CommentRepliesFragment reads, each looked up with findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.epic_fragment_comments_replies

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zhihu.daily.android.R

val Fragment.refreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.refreshLayout)

val Fragment.commentsRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.commentsRecyclerView)

val Fragment.storyTitleView: TextView
    get() = requireView().findViewById(R.id.storyTitleView)

val Fragment.storyTitle: View
    get() = requireView().findViewById(R.id.storyTitle)
