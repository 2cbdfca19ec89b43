/*
 * Shows the sharable's bottom share list as icon-and-title rows and runs the action the user taps.
 * getItemCount and onBindViewHolder both go through hasShareItems, so a null or empty list shows
 * nothing. A click first notifies the optional listener, then lets the ShareAction share itself
 * with the adapter's context. Each holder keeps the icon padding from its inflated layout, so
 * per-item padding can be undone when the holder is reused.
 */
package com.zhihu.android.library.sharecore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.library.sharecore.share.ShareAction;
import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.android.resources.share.AppResources;

public class ShareChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemPickListener listener;
    /**
     * The source of the items, read again on every count and bind call.
     */
    private AbsSharable sharable;

    public interface OnItemPickListener {
        void onItemPick(ShareAction shareAction);
    }

    public ShareChannelAdapter(Context context, AbsSharable sharable) {
        this.context = context;
        this.sharable = sharable;
    }

    public void setListener(OnItemPickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(LayoutInflater.from(this.context).inflate(AppResources.LayoutRes.share_channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (hasShareItems(this.sharable)) {
            // The position indexes straight into the sharable's list and the element is cast to
            // ShareAction, so the list must hold only ShareAction items.
            ShareAction action = (ShareAction) this.sharable.getShareBottomList().get(pos);
            ShareViewHolder vh = (ShareViewHolder) holder;
            vh.iconView.setImageResource(action.getTitleRes());
            // A non-zero getPriority() is read as a dimension resource and set as equal padding on
            // all four sides. Zero restores the inflated padding, which a recycled holder would
            // otherwise carry over from an earlier item.
            if (action.getPriority() != 0) {
                int padding = ApplicationHolder.get().getResources().getDimensionPixelSize(action.getPriority());
                vh.iconView.setPadding(padding, padding, padding, padding);
            } else {
                vh.iconView.setPadding(vh.padLeft, vh.padTop, vh.padRight, vh.padBottom);
            }
            vh.titleView.setText(action.getKey());
            vh.itemView.setOnClickListener(view -> onItemClick(action, view));
        }
    }

    private void onItemClick(ShareAction action, View view) {
        if (this.listener != null) {
            this.listener.onItemPick(action);
        }
        // The listener runs before the share starts; a missing listener only skips that notice.
        action.share(this.context);
    }

    @Override
    public int getItemCount() {
        if (hasShareItems(this.sharable)) {
            return this.sharable.getShareBottomList().size();
        }
        return 0;
    }

    /**
     * Returns false for a null sharable, a null list or an empty list; item count and binding both
     * rely on it.
     */
    public static boolean hasShareItems(AbsSharable sharable) {
        if (sharable == null || sharable.getShareBottomList() == null || sharable.getShareBottomList().isEmpty()) {
            return false;
        }
        return true;
    }

    private class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView tipsView;
        public TextView titleView;
        /**
         * The icon padding as inflated, saved so binding can reset it after a per-item override.
         */
        private final int padLeft;
        private final int padTop;
        private final int padRight;
        private final int padBottom;

        public ShareViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(AppResources.IdRes.share_channel_icon);
            this.padLeft = this.iconView.getPaddingLeft();
            this.padTop = this.iconView.getPaddingTop();
            this.padRight = this.iconView.getPaddingRight();
            this.padBottom = this.iconView.getPaddingBottom();
            this.titleView = (TextView) itemView.findViewById(AppResources.IdRes.share_channel_title);
            this.tipsView = (ImageView) itemView.findViewById(AppResources.IdRes.share_channel_tips);
        }
    }
}
