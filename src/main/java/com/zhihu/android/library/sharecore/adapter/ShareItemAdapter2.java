/*
 * Lists share targets as icon-and-label rows and reports a tapped target to the listener given at
 * construction. setItems copies the targets into the adapter's own list and redraws. Binding skips
 * null entries and prefers a title resource over the plain label. Clicks are throttled, so
 * repeated taps within one second count once.
 */
package com.zhihu.android.library.sharecore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.zhihu.android.library.sharecore.share.ShareTarget;
import com.zhihu.android.resources.share.AppResources;

import java8.util.Optional;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ShareItemAdapter2 extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter's own list, null until setItems first receives a non-null list.
     */
    private ArrayList<ShareTarget> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ShareTarget shareTarget);
    }

    public ShareItemAdapter2(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareItemViewHolder2(LayoutInflater.from(this.context).inflate(AppResources.LayoutRes.share_target_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // A null items list or a holder of another type leaves the holder unbound.
        if ((holder instanceof ShareItemViewHolder2) && this.items != null) {
            final ShareItemViewHolder2 vh = (ShareItemViewHolder2) holder;
            final ShareTarget item = this.items.get(pos);
            // Null entries are skipped; the same item is passed as both arguments, so origin and
            // target are one object.
            Optional.ofNullable(item).ifPresent(target -> bindItem(vh, item, target));
        }
    }

    private void bindItem(ShareItemViewHolder2 vh, ShareTarget origin, ShareTarget target) {
        int labelRes = target.getTitleRes();
        // A title resource of 0 means there is none, so the label string is used instead.
        if (labelRes != 0) {
            vh.labelView.setText(labelRes);
        } else {
            vh.labelView.setText(target.getLabel());
        }
        vh.iconView.setImageResource(target.getIconRes());
        bindClickAction(vh, origin);
    }

    private void bindClickAction(ShareItemViewHolder2 vh, final ShareTarget item) {
        // throttleFirst passes the first click and drops any others in the following second, so a
        // double tap reports the target once.
        RxView.clicks(vh.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onItemClicked(item, event));
    }

    private void onItemClicked(ShareTarget shareTarget, Object event) throws Exception {
        if (this.listener != null) {
            this.listener.onItemClick(shareTarget);
        }
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 1;
    }

    /**
     * A null argument is ignored and the current items stay. Otherwise the contents are copied, so
     * later edits to the caller's list do not show here.
     */
    public void setItems(ArrayList<ShareTarget> items) {
        if (items != null) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
