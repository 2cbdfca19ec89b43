/*
 * Callback told when the pager's visible page fragment changes; the old fragment may be null.
 */
package com.zhihu.android.picture.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public interface OnPrimaryItemChangeListener {
    void onPrimaryItemChanged(ViewGroup container, int position, Fragment oldPrimary, Fragment newPrimary);
}
