package com.zhihu.android.library.sharecore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhihu.android.base.widget.ZHImageView;
import com.zhihu.android.base.widget.ZHRelativeLayout;
import com.zhihu.android.base.widget.ZHTextView;
import com.zhihu.android.sharing.resources.R;

public class EmptyRetryLayout extends ZHRelativeLayout implements View.OnClickListener {
    private ZHTextView actionView;
    private ZHImageView iconView;
    private RetryListener listener;
    private int retryType;
    private ZHTextView titleView;

    public interface RetryListener {
        void onRetry(int i);
    }

    public EmptyRetryLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setListener(RetryListener retryListener) {
        this.listener = retryListener;
    }

    /**
     * i is an image resource, and i2 and a nonzero i3 are string resources; an i3 of 0 hides the
     * action. i4 is what onRetry reports on the next action tap.
     */
    public void show(int i, int i2, int i3, int i4) {
        this.iconView.setImageResource(i);
        this.titleView.setText(getResources().getString(i2));
        if (i3 != 0) {
            this.actionView.setVisibility(0);
            this.actionView.setText(getResources().getString(i3));
        } else {
            this.actionView.setVisibility(8);
        }
        setVisibility(0);
        this.iconView.setVisibility(0);
        this.titleView.setVisibility(0);
        this.retryType = i4;
    }

    public void reset() {
        setVisibility(8);
        // Type 3 is reported if the action is tapped before the next show.
        this.retryType = 3;
    }

    public void hideContent() {
        setVisibility(0);
        this.iconView.setVisibility(8);
        this.titleView.setVisibility(8);
        this.actionView.setVisibility(8);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views exist only after inflation, so show, hideContent and clicks rely on this
        // having run.
        this.iconView = (ZHImageView) findViewById(R.id.retry_icon);
        this.titleView = (ZHTextView) findViewById(R.id.retry_message);
        this.actionView = (ZHTextView) findViewById(R.id.retry_action);
        this.actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        RetryListener retryListener;
        if (view != this.actionView) {
            return;
        }
        if ((retryListener = this.listener) != null) {
            retryListener.onRetry(this.retryType);
        }
    }
}
