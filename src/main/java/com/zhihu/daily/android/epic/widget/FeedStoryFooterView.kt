/*
 * Feed card with no behaviour of its own beyond FeedCardView, typed for a plain Feed.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import com.zhihu.daily.android.epic.entity.Feed

class FeedStoryFooterView(context: Context?, attrs: AttributeSet?) : FeedCardView<Feed>(context, attrs) {
    companion object
}
