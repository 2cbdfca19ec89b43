/*
 * Empty-state row for a list with no content. onBind fills the message, the optional subtitle, the
 * image and the action button from EmptyParams, and the compact flag picks a smaller margin, text
 * style and background for the action. After layout, the row is raised to at least a minimum
 * height.
 */
package com.zhihu.android.app.ui.fragment.paging;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.android.base.widget.ZHImageView;
import com.zhihu.android.holder.LifecycleViewHolder;
import com.zhihu.android.paging.Res;

public class DefaultRefreshEmptyHolder extends LifecycleViewHolder<DefaultRefreshEmptyHolder.EmptyParams> {

    private View rootView;
    private TextView actionView;
    private ZHImageView imageView;
    private TextView subtitleView;
    private TextView messageView;

    public DefaultRefreshEmptyHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        actionView = (TextView) itemView.findViewById(Res.IdRes.empty_action);
        imageView = (ZHImageView) itemView.findViewById(Res.IdRes.empty_image);
        subtitleView = (TextView) itemView.findViewById(Res.IdRes.empty_subtitle);
        messageView = (TextView) itemView.findViewById(Res.IdRes.empty_message);
    }

    @Override
    protected void onBind(EmptyParams data) {
        // The action view's parent must use margin layout params, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionView.getLayoutParams();
        // compact only chooses between two dimension resources for the gap above the action; the
        // params are set back so the new margin applies.
        if (data.compact) {
            params.topMargin = getContext().getResources().getDimensionPixelSize(Res.DimenRes.empty_action_margin_top_compact);
        } else {
            params.topMargin = getContext().getResources().getDimensionPixelSize(Res.DimenRes.empty_action_margin_top);
        }
        actionView.setLayoutParams(params);
        // The action is shown only when a listener is given; actionTextRes must then be a valid
        // string resource, or setText throws.
        if (data.actionListener != null) {
            actionView.setOnClickListener(data.actionListener);
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(data.actionTextRes);
            actionView.setTextAppearance(getContext(),
                    data.compact ? Res.TextStyleRes.empty_action_compact : Res.TextStyleRes.empty_action);
            if (data.compact) {
                actionView.setBackground(getContext().getResources().getDrawable(Res.DrawableRes.bg_empty_action_compact));
            } else {
                // The non-compact case sets a plain color, which replaces any drawable left by an
                // earlier compact bind.
                actionView.setBackgroundColor(getContext().getResources().getColor(Res.ColorKeys.empty_action_background));
            }
        } else {
            actionView.setVisibility(View.GONE);
        }

        // Only a positive id sets the background; zero keeps whatever the row already had,
        // including a background from an earlier bind.
        if (data.backgroundRes > 0) {
            rootView.setBackgroundResource(data.backgroundRes);
        }
        if (!TextUtils.isEmpty(data.subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(data.subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        // A non-empty message string wins over messageRes, so at least one of them must be set.
        if (!TextUtils.isEmpty(data.message)) {
            messageView.setText(data.message);
        } else {
            messageView.setText(data.messageRes);
        }
        // A positive override is shown without setting the tint. Otherwise a non-positive imageRes
        // hides the image, and a positive one is shown with imageTint. E.g. override 0 and
        // imageRes 0 hide the image.
        if (data.imageResOverride > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(data.imageResOverride);
        } else if (data.imageRes <= 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(data.imageRes);
            imageView.setTintColor(data.imageTint);
        }
        // Posted so itemView has been measured and getHeight reflects the newly bound content.
        itemView.post(() -> adjustHeight(data));

    }

    private void adjustHeight(EmptyParams data) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The larger of measured height and minHeight is kept; e.g. 300 px measured with minHeight
        // 480 gives 480, while 600 measured stays 600.
        params.height = Math.max(itemView.getHeight(), data.minHeight);
        itemView.requestLayout();
    }

    public static class EmptyParams {

        public String message;
        public int messageRes;
        public String subtitle;
        public int minHeight;
        public int imageRes;
        public int imageResOverride;
        public int imageTint;
        public int actionTextRes;
        public View.OnClickListener actionListener;
        public int backgroundRes;
        public boolean compact;

    }
}
