/*
 * Lists regions as single text rows, colors the selected one, and reports taps by row position
 * through an optional callback. Each holder remembers the position it was last bound to. The click
 * handler looks the callback up at tap time, so setRegionClickListener may be called before or
 * after rows exist.
 */
package com.zhihu.daily.android.epic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.entity.Region

class RegionAdapter(private val context: Context) : FooterAdapter<RegionAdapter.RegionViewHolder>() {

    private var regionClickListener: ((Int) -> Unit)? = null
    private var selectedIndex: Int = 0

    private var regions: List<Region>? = null

    init {
        setHasStableIds(false)
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var regionPosition: Int = 0

        init {
            itemView.setOnClickListener { getRegionClickListener()?.invoke(regionPosition) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RegionViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.epic_layout_region, viewGroup, false)

        return RegionViewHolder(itemView)
    }

    override fun bindItem(vh: RegionViewHolder, position: Int, payloads: MutableList<Any>?) {
        // A row whose view is not a TextView, or whose position lies beyond the list, is left
        // unbound.
        val textView = vh.itemView as? TextView ?: return
        val region = regions?.getOrNull(position) ?: return

        vh.regionPosition = position
        textView.text = context.getString(R.string.epic_region, region.code, region.name)
        textView.setTextColor(
            if (selectedIndex == position)
                ContextCompat.getColor(context, R.color.colorPrimary)
            else
                ContextCompat.getColor(context, R.color.GBK03A)
        )
    }

    override fun bindFooter(vh: RegionViewHolder) {
    }

    override fun getItemCount(): Int = regions?.size ?: 0

    /**
     * Every row returns -1, in line with stable ids being switched off in init.
     */
    override fun getDataItemId(position: Int): Long {
        return -1
    }

    fun getRegionClickListener(): ((Int) -> Unit)? {
        return regionClickListener
    }

    fun setRegionClickListener(regionClickListener: ((Int) -> Unit)?) {
        this.regionClickListener = regionClickListener
    }

    /**
     * For example, moving from 2 to 5 redraws rows 2 and 5, while setting 5 again redraws only row
     * 5.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        val previousIndex = this.selectedIndex
        this.selectedIndex = selectedIndex
        // The rows at the previous and new index are notified to redraw.
        if (previousIndex != selectedIndex) {
            notifyItemChanged(previousIndex)
        }
        notifyItemChanged(selectedIndex)
    }

    fun getRegions(): List<Region>? = regions

    /**
     * Passing null empties the list, since getItemCount then returns 0; every visible row is
     * rebound.
     */
    fun setRegions(regions: List<Region>?) {
        this.regions = regions
        notifyDataSetChanged()
    }
}
