/*
 * Extends NavigationDrawerFragment with the drawer's view wiring. onCreate fetches the shared
 * DrawerAdapter and registers this object with its own OnViewChangedNotifier. onCreateView
 * inflates the drawer layout when the superclass returns no view, and onViewCreated fires the
 * notifier, which calls onViewChanged. onViewChanged finds the list and attaches the header,
 * adapter, click listener and checked position, then starts two REST calls, one for the theme list
 * and one for the activity, whose results go to listener classes of the superclass. rootView is
 * held from onCreateView until onDestroyView and backs findViewById.
 */
package com.zhihu.daily.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zhihu.daily.android.ApiClientFactory;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.activity.BaseActivity;
import com.zhihu.daily.android.adapter.DrawerAdapter;
import com.zhihu.daily.android.api.service.DailyAppService;
import com.zhihu.daily.android.api.service.ThemeService;
import com.zhihu.daily.android.request.ActivityRequest;
import com.zhihu.daily.android.request.ThemeListRequest;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavigationDrawerFragment_
        extends NavigationDrawerFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap wraps registration and super.onCreate so that listeners registered in that
        // window go to this fragment's notifier; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Assigned before super.onCreate, so adapter is already non-null while the superclass
        // creates itself.
        adapter = DrawerAdapter.getInstance(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups only work
        // while the hierarchy exists.
        return (rootView == null)?
                null:rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_navigation_drawer, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the superclass tears down so findViewById stops returning views from the
        // destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass's onViewCreated, so onViewChanged sees any state that call
        // set up.
        onViewChangedNotifier_.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        drawerListView = (ListView) hasViews.findViewById(R.id.drawer_list_view);
        headerView.setOnHeaderViewButtonClickListener(this);
        // The header is added before setAdapter, which ListView requires on platform versions
        // before API 19; it is not selectable, and it takes list position 0, so selectedPosition
        // counts the header.
        drawerListView.addHeaderView(headerView, null, false);
        drawerListView.setAdapter(adapter);
        drawerListView.setOnItemClickListener(new NavigationDrawerFragment.DrawerItemClickListener(this));
        drawerListView.setItemChecked(selectedPosition, true);
        ThemeListRequest themeCallback = new ThemeListRequest();
        themeCallback.setListener(new NavigationDrawerFragment.ThemeListListener(this));
        // Each call wraps a superclass listener in a ResponseCallback; the two requests are
        // independent and their results may arrive in either order.
        ApiClientFactory.getInstance((BaseActivity) getActivity()).restAdapter.create(ThemeService.class).getList(
                new ThemeListRequest.ResponseCallback(themeCallback)
        );
        ActivityRequest appCallback = new ActivityRequest();
        appCallback.setListener(new NavigationDrawerFragment.ActivityListener(this));
        ApiClientFactory.getInstance((BaseActivity) getActivity()).restAdapter.create(DailyAppService.class).getActivity(
                new ActivityRequest.ResponseCallback(appCallback)
        );
    }

}
