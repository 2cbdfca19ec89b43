/*
 * Binds a list of ShareTarget items into share_item views and passes a tapped item to
 * onItemClickListener. Item IDs come from each target's key. Null data or an out-of-range position
 * yields no item rather than an error.
 */
package com.zhihu.android.library.sharecore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.android.share.core.R
import com.zhihu.android.library.sharecore.share.ShareTarget

class ShareItemAdapter(private val context: Context) : RecyclerView.Adapter<ShareItemViewHolder>() {
    var onItemClickListener: ((ShareTarget) -> Unit)? = null
    private var items: List<ShareTarget>? = null
    private var iconSize = 0

    init {
        // Stable IDs let RecyclerView keep views matched to their items across
        // notifyDataSetChanged.
        setHasStableIds(true)
    }



    /**
     * 设置列表数据
     *
     * @param data 列表数据
     */
    fun setItems(data: List<ShareTarget>?) {
        items = data
        // Every replacement rebinds the whole list.
        notifyDataSetChanged()
    }



    fun setIconSize(iconSize: Int) {
        // Nothing is notified, so the new size shows only on rows bound afterwards.
        this.iconSize = iconSize
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        val key = item?.key
        // Targets with a null key get NO_ID, and two keys with the same hash code share one ID.
        return key?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.share_item, parent, false)
        return ShareItemViewHolder(itemView) { item ->
            if (onItemClickListener != null) {
                // The listener is read at click time, so it can be set after holders exist.
                onItemClickListener!!.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, iconSize)
        }
    }

    private fun getItem(position: Int): ShareTarget? {
        if (items.isNullOrEmpty()) {
            return null
        }
        return if (position < 0 || position >= (items?.size ?: 0)) {
            null
        } else items!![position]
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
