/*
 * Backs a ViewPager with fragments described by PagerItem entries, using either a parent
 * fragment's child manager or an activity's support manager. getItem creates each page's fragment
 * by class name with the item's arguments and caches it per position. setPrimaryItem tracks the
 * visible page, so a listener hears about page changes.
 */
package com.zhihu.android.picture.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private FragmentManager fragmentManager;
    private final List<PagerItem> items;

    private Fragment primaryFragment;
    private OnPrimaryItemChangeListener primaryItemListener;

    private OnFragmentInstantiatedListener instantiateListener;
    /**
     * Created fragments keyed by position; getItem reuses an entry here instead of instantiating
     * the fragment again.
     */
    protected SparseArray<Fragment> fragments = new SparseArray<>();

    public ImageFragmentAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager());
        this.context = fragment.getActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
        items = new ArrayList<>();
    }

    public ImageFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        items = new ArrayList<>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    public PagerItem getItemInfo(int position) {
        return items.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment mFragment;
        mFragment = fragments.get(position);
        PagerItem item = getItemInfo(position);
        if (mFragment == null) {
            mFragment = Fragment.instantiate(context,
                    item.getFragmentClass().getName(), item.getArguments());
            fragments.put(position, mFragment);
        }
        // The listener is told on every call, whether the fragment was just created or taken from
        // the cache.
        if (instantiateListener != null) {
            instantiateListener.onFragmentInstantiated(position, mFragment);
        }
        return mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PagerItem item = getItemInfo(position);
        return item.getTitle();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged
     * and rebuild it through getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // Tracks the current primary fragment and notifies the listener when it changes
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // The pager calls this repeatedly for the same page, so the identity check limits
        // notifications to real changes. On the first change oldPrimary is null.
        if (primaryItemListener != null && fragment != primaryFragment) {
            primaryItemListener.onPrimaryItemChanged(container, position, primaryFragment, fragment);
        }
        primaryFragment = fragment;
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    public void setOnPrimaryItemChangeListener(
            OnPrimaryItemChangeListener primaryItemChangeListener) {
        this.primaryItemListener = primaryItemChangeListener;
    }

}
