/*
 * Holds one share-target row's icon and label views, looked up once at inflation so
 * ShareItemAdapter2 can bind items without repeated searches.
 */
package com.zhihu.android.library.sharecore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.android.base.widget.ZHImageView;
import com.zhihu.android.base.widget.ZHTextView;
import com.zhihu.android.resources.share.AppResources;

public class ShareItemViewHolder2 extends RecyclerView.ViewHolder {
    public ZHImageView iconView;
    public ZHTextView labelView;

    public ShareItemViewHolder2(View itemView) {
        super(itemView);
        // Both casts require the layout's views to be of the ZH widget types.
        this.iconView = (ZHImageView) itemView.findViewById(AppResources.IdRes.share_target_icon);
        this.labelView = (ZHTextView) itemView.findViewById(AppResources.IdRes.share_target_label);
    }
}
