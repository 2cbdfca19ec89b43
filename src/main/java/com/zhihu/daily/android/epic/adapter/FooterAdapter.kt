/*
 * Adds one footer row to a RecyclerView adapter. A subclass marks the footer by returning -1 from
 * getItemViewType; isFooter checks this, and both bind overloads route to bindFooter or bindItem.
 * Stable ids are on: the footer gets a fixed id and data rows get ids from getDataItemId.
 */
package com.zhihu.daily.android.epic.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Add footer to [RecyclerView.Adapter].
 */
abstract class FooterAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    companion object {
        private const val FOOTER_ID = 100L
        private const val FOOTER_TYPE = -1
    }

    init {
        // Because stable ids are enabled, every data row must return a distinct id from
        // getDataItemId.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        if (isFooter(position)) {
            return FOOTER_ID
        } else {
            return getDataItemId(position)
        }
    }

    override fun onBindViewHolder(vh: T, position: Int) {
        // The overload without payloads passes null, so bindItem must accept a null payload list.
        bindHolder(vh, position, null)
    }

    override fun onBindViewHolder(vh: T, position: Int, payloads: MutableList<Any>) {
        bindHolder(vh, position, payloads)
    }

    private fun bindHolder(vh: T, position: Int, payloads: MutableList<Any>?) {
        if (isFooter(position)) {
            bindFooter(vh)
        } else {
            bindItem(vh, position, payloads)
        }
    }

    /**
     * Depends on the subclass's getItemViewType returning FOOTER_TYPE for the footer position.
     */
    fun isFooter(position: Int): Boolean {
        return getItemViewType(position) == FOOTER_TYPE
    }

    abstract fun bindFooter(vh: T)

    abstract fun bindItem(vh: T, position: Int, payloads: MutableList<Any>?)

    abstract fun getDataItemId(position: Int): Long
}
