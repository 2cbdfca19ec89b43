/*
 * Shows one banner story: the inflated layout root is used as a BannerItemView and bound to the
 * FeedStory that BannerPagerAdapter puts in the arguments under KEY_STORY. A click hands that
 * story to the activity-scoped FeedStoryViewModel, so other parts of the same activity can react
 * to it.
 */
package com.zhihu.daily.android.epic.widget

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.comment.BaseEpicFragment
import com.zhihu.daily.android.epic.entity.FeedStory
import com.zhihu.daily.android.epic.viewmodel.FeedStoryViewModel

class BannerItemFragment : BaseEpicFragment() {

    private var itemView: BannerItemView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epic_layout_banner_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the root of epic_layout_banner_item to be a BannerItemView, and any
        // other root throws here.
        itemView = view as BannerItemView

        // A missing argument, or a value of another type, gives null, and the view is then left
        // unbound.
        val story = arguments?.getParcelable<Parcelable>(KEY_STORY) as? FeedStory
        story?.run {
            // 绑定视图
            itemView?.bind(story)
        }

        // 设置点击事件
        itemView?.run {
            setOnClickListener {
                runWithActivity { activity ->
                    ViewModelProviders.of(activity).get(FeedStoryViewModel::class.java).run {
                        setFeedStory(story)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val KEY_STORY = "key_story"
    }
}
