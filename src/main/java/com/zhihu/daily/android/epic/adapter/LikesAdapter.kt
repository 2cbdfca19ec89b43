/*
 * Shows one avatar per entry of users. The list is fixed at construction, and getItemCount counts
 * only users, so no footer row is added and bindFooter does nothing.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.extensions.getOrNull
import com.zhihu.daily.android.epic.entity.DailyUser
import com.zhihu.daily.android.epic.widget.ZDDraweeView

class LikesAdapter(
    context: Context,
    private val users: List<DailyUser>
) : FooterAdapter<LikesViewHolder>() {
    private val context: Context

    init {
        this.context = context
    }

    override fun bindFooter(holder: LikesViewHolder) {
        // Do nothing
    }

    override fun bindItem(holder: LikesViewHolder, position: Int, payloads: MutableList<Any>?) {
        // The avatar view is looked up on each bind and must be a ZDDraweeView.
        val avatarView = holder.itemView.findViewById<View>(R.id.avatar_view) as ZDDraweeView
        users.getOrNull(position)?.run {
            // A null or empty avatarUrl falls back to the bundled default avatar.
            if (avatarUrl.isNullOrEmpty()) {
                avatarView.loadResource(R.drawable.account_avatar)
            } else {
                avatarUrl?.let { avatarView.loadUrl(it) }
            }

        }
    }

    override fun getDataItemId(position: Int): Long {
        // The id is the hash of accessToken, or -1 when the position or the token is missing.
        return users.getOrNull(position)?.accessToken?.hashCode()?.toLong() ?: -1L
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LikesViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.epic_layout_likes_item, viewGroup, false)

        return LikesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return users.size
    }
}
