/*
 * Base card view for feeds of type T: when isRippleEnabled is true at construction, it sets the
 * ripple card drawable as its background.
 */
package com.zhihu.daily.android.epic.widget

import android.content.Context
import android.util.AttributeSet
import com.zhihu.android.base.widget.ZHConstraintLayout
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.Feed

abstract class FeedCardView<T : Feed> constructor(
        context: Context?, attrs: AttributeSet?
): ZHConstraintLayout(context, attrs) {

    /**
     * 是否允许涟漪（水波）效果
     */
    open val isRippleEnabled: Boolean = true

    init {
        if (isRippleEnabled) {
            setBackgroundResource(R.drawable.epic_ripple_card)
        }
    }
}
