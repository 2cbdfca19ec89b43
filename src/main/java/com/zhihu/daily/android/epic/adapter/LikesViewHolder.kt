/*
 * Plain holder that wraps one likes row view and keeps no state.
 */
package com.zhihu.daily.android.epic.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LikesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
