/*
 * A ConstraintLayout that, once inflated from XML, finds its image, title and footer children by
 * id and keeps them in private fields.
 */
package com.zhihu.android.library.sharecore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zhihu.android.share.resources.AppResources

class ShareGridItemView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var imageView: ImageView
    private lateinit var titleView: TextView
    private lateinit var footerView: View

    /**
     * Children exist only after inflation finishes, so the lookups happen here, and reading the
     * lateinit fields before this runs throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView = findViewById(AppResources.IdRes.image)
        titleView = findViewById(AppResources.IdRes.title)
        footerView = findViewById(AppResources.IdRes.footer)
    }
}
