/*
 * List row shown while the next page loads. Its spinner animation follows the row's attach and
 * detach, so it runs only while the row is attached.
 */
package com.zhihu.android.app.ui.fragment.paging;

import android.view.View;

import com.zhihu.android.app.ui.widget.ProgressView;
import com.zhihu.android.holder.LifecycleViewHolder;
import com.zhihu.android.paging.Res;

public class DefaultLoadMoreProgressHolder extends LifecycleViewHolder<DefaultLoadMoreProgressHolder.ProgressParams> {

    private ProgressView progressView;

    public DefaultLoadMoreProgressHolder(View itemView) {
        super(itemView);
        progressView = (ProgressView) itemView.findViewById(Res.IdRes.load_more_progress);
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // The animation is started each time the row is attached.
        progressView.startProgressAnimation();
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        // Stopping on detach keeps an off-screen row from animating.
        progressView.stopAnimation();
    }

    /**
     * ProgressParams has no fields, so binding has nothing to set.
     */
    @Override
    protected void onBind(ProgressParams data) {
    }

    public static class ProgressParams {
    }

}
