/*
 * Shows an empty or error state made of an icon, a title and an optional action text, and turns a
 * tap on the action into a RetryListener callback. show fills the children and stores a retry
 * type, which onClick reports. reset hides the whole layout, and hideContent keeps it on screen
 * but blank.
 */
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
    /**
     * Value passed to onRetry. show sets it, and reset sets it to 3, so a tap after reset and
     * before a new show reports 3.
     */
    private int retryType;
    private ZHTextView titleView;

    public interface RetryListener {
        void onRetry(int retryType);
    }

    public EmptyRetryLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setListener(RetryListener retryListener) {
        this.listener = retryListener;
    }

    /**
     * iconRes is an image resource, and titleRes and a nonzero actionRes are string resources; an
     * actionRes of 0 hides the action. retryType is what onRetry reports on the next action tap.
     */
    public void show(int iconRes, int titleRes, int actionRes, int retryType) {
        // The child views are bound in onFinishInflate, so calling this before inflation finishes
        // fails on a null view.
        this.iconView.setImageResource(iconRes);
        this.titleView.setText(getResources().getString(titleRes));
        if (actionRes != 0) {
            this.actionView.setVisibility(View.VISIBLE);
            this.actionView.setText(getResources().getString(actionRes));
        } else {
            this.actionView.setVisibility(View.GONE);
        }
        // The layout, icon and title are made visible again here because reset or hideContent may
        // have hidden them.
        setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.VISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        this.retryType = retryType;
    }

    public void reset() {
        setVisibility(View.GONE);
        this.retryType = 3;
    }

    /**
     * Keeps the layout's space on screen but hides every child, and leaves retryType unchanged.
     */
    public void hideContent() {
        setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.GONE);
        this.titleView.setVisibility(View.GONE);
        this.actionView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is the only place the three child fields and the click listener are set.
        this.iconView = (ZHImageView) findViewById(R.id.retry_icon);
        this.titleView = (ZHTextView) findViewById(R.id.retry_message);
        this.actionView = (ZHTextView) findViewById(R.id.retry_action);
        this.actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the action view registers this listener, so any other view is ignored.
        if (view != this.actionView) {
            return;
        }
        // With no listener set, the tap does nothing.
        if (this.listener != null) {
            this.listener.onRetry(this.retryType);
        }
    }
}
