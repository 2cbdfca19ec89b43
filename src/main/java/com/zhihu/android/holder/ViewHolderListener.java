package com.zhihu.android.holder;

/**
 * Told when a LifecycleViewHolder's item view is attached to or detached from the window.
 */
public interface ViewHolderListener {
    void onViewAttached(LifecycleViewHolder holder);

    void onViewDetached(LifecycleViewHolder holder);
}
