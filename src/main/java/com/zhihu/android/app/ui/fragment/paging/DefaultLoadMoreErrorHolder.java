/*
 * List row shown when loading the next page fails. It displays the error text from ErrorParams and
 * wires its retry listener to the retry button.
 */
package com.zhihu.android.app.ui.fragment.paging;

import android.view.View;
import android.widget.TextView;

import com.zhihu.android.holder.LifecycleViewHolder;
import com.zhihu.android.paging.Res;

public class DefaultLoadMoreErrorHolder extends LifecycleViewHolder<DefaultLoadMoreErrorHolder.ErrorParams> {

    private TextView textView;
    private View retryButton;

    public DefaultLoadMoreErrorHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(Res.IdRes.load_more_error_text);
        retryButton = itemView.findViewById(Res.IdRes.load_more_retry);
        // The extra error view is hidden once at construction, and onBind never shows it again.
        itemView.findViewById(Res.IdRes.load_more_error_extra).setVisibility(View.GONE);
    }

    @Override
    protected void onBind(ErrorParams data) {
        textView.setText(data.text);
        // A null retryListener removes any handler set by an earlier bind of this reused holder.
        retryButton.setOnClickListener(data.retryListener);
    }

    public static class ErrorParams {
        public View.OnClickListener retryListener;
        public String text;
    }

}
