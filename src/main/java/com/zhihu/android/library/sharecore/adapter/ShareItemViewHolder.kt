/*
 * Shows one ShareTarget as a label, an icon and an optional tip marker, and reports taps with the
 * bound item. Each bind replaces the stored item, so a recycled holder reports the latest one.
 */
package com.zhihu.android.library.sharecore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.app.util.SettingsHelper
import com.zhihu.android.share.core.R
import com.zhihu.android.library.sharecore.util.setPaddingAll
import com.zhihu.android.library.sharecore.share.ShareTarget
import com.zhihu.android.module.BaseApplication

class ShareItemViewHolder(
    view: View,
    private val onClick: (ShareTarget) -> Unit
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val iconView: ImageView =
        view.findViewById(R.id.icon)
    private val labelView: TextView =
        view.findViewById(R.id.label)

    private val tipView: View = view.findViewById(R.id.img_tip)
    private var shareItem: ShareTarget? = null

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Taps that come before the first bind are ignored.
        if (shareItem != null) {
            onClick.invoke(shareItem!!)
        }
    }

    fun bind(shareItem: ShareTarget, iconSize: Int) {
        this.shareItem = shareItem
        val labelRes = shareItem.titleRes
        // A title resource takes priority over the plain label.
        if (labelRes != 0) {
            labelView.setText(labelRes)
        } else {
            labelView.text = shareItem.label
        }
        val iconRes = shareItem.iconRes
        // When the target has neither an icon resource nor a drawable, the image from an earlier
        // bind stays.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes)
        } else if (shareItem.icon != null) {
            iconView.setImageDrawable(shareItem.icon)
        }
        // The value is applied as padding on every side; if both it and badgeRes are 0, the
        // earlier padding is kept.
        if (iconSize != 0) {
            iconView.setPaddingAll(iconSize)
        } else if (shareItem.badgeRes != 0) {
            iconView.setPaddingAll(BaseApplication.get().resources.getDimensionPixelSize(shareItem.badgeRes))
        }
        val flag = shareItem.flags
        // The tip shows only for a nonzero flag whose setting, read with that flag as its key, is
        // still false.
        val tipShow = flag != 0 && !SettingsHelper.getBoolean(BaseApplication.get(), flag)
        tipView.visibility = if (tipShow) View.VISIBLE else View.GONE
    }
}
