/*
 * Backs the preview pager with a list of items. It builds one PreviewItemFragment per page on
 * demand and reports which page becomes the primary one. Items are only appended with addAll,
 * which does not notify, so the caller must call notifyDataSetChanged afterwards.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.PreviewItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One PreviewItemFragment page per item.
 */
public class PreviewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Item> items = new ArrayList<>();
    private final OnPrimaryItemSetListener listener;

    public interface OnPrimaryItemSetListener {
        void onPrimaryItemSet(int position);
    }

    public PreviewPagerAdapter(FragmentManager manager, OnPrimaryItemSetListener listener) {
        super(manager);
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. Pages
        // already built are kept by the manager and are not rebuilt from items.
        return PreviewItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem on its layout passes, not only when the page changes, so
        // the listener may receive the same position many times.
        if (listener != null) {
            listener.onPrimaryItemSet(position);
        }
    }

    /**
     * Null when there is no page at that position.
     */
    public Item getMediaItem(int position) {
        // Positions below 0, or at or past the list size, return null instead of throwing. For
        // example, position 5 with 5 items returns null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void addAll(List<Item> items) {
        this.items.addAll(items);
    }
}
