/*
 * Main screen built on BaseMainActivity. After onCreate inflates the layout, onViewChanged binds
 * the drawer layout, toolbar and navigation drawer fragment, sets up the drawer toggle and
 * listener, makes the account request that matches the stored user, loads data and checks for
 * updates. The overrides of refreshLayout and loadData move the base methods onto fixed threads:
 * refreshLayout runs on the main thread through a Handler, and loadData runs on
 * BackgroundExecutor.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.daily.android.ApiClientFactory;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.account.UserStore;
import com.zhihu.daily.android.api.service.AccountService;
import com.zhihu.daily.android.controller.AccountCallback;
import com.zhihu.daily.android.controller.AnonymousLoginCallback;
import com.zhihu.daily.android.controller.UpdateChecker;
import com.zhihu.daily.android.controller.UserLoader;
import com.zhihu.daily.android.fragment.NavigationDrawerFragment;
import com.zhihu.daily.android.fragment.NavigationDrawerOpenTask;
import com.zhihu.daily.android.fragment.NavigationDrawerToggle;
import com.zhihu.daily.android.model.User;
import com.zhihu.daily.android.util.DeviceInfo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends BaseMainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so anything posted to it runs on the UI thread
     * no matter which thread calls refreshLayout.
     */
    private Handler handler;

    public MainActivity_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier activityHelper_ = OnViewChangedNotifier.replaceNotifier(activityHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activityHelper_);
        setContentView(R.layout.activity_main);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    /**
     * The returned builder launches MainActivity_ when its a() is called.
     */
    public static MainIntentBuilder createIntentBuilder(Context context)
    {
        return new MainIntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms before API 5 do not route the back key to onBackPressed
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Views are looked up only after setContentView has inflated activity_main, because this
        // method is reached through that call.
        drawerLayout = (DrawerLayout)hasViews.findViewById(R.id.main_layout);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar_actionbar);
        navigationDrawerFragment = (NavigationDrawerFragment)getFragmentManager().findFragmentById(R.id.navigation_drawer);
        NavigationDrawerFragment drawerFragment = navigationDrawerFragment;
        View drawerView = navigationDrawerFragment.getView();
        DrawerLayout layout = drawerLayout;
        Toolbar bar = toolbar;
        // The drawer fragment's view, layout and toggle fields are filled in directly here, so
        // this code needs both the layout and the fragment's own view to exist already.
        drawerFragment.drawerView = drawerView;
        drawerFragment.drawerLayout = layout;
        // 8388611 is the START gravity
        drawerFragment.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, 8388611);
        // The toggle gets the fragment's host activity cast to BaseActivity, together with the
        // toolbar found above.
        drawerFragment.drawerToggle = new NavigationDrawerToggle(drawerFragment, (BaseActivity)drawerFragment.getActivity(), drawerFragment.drawerLayout, bar);
        // Posting queues the open task to run later on the UI thread instead of running it during
        // this call.
        drawerFragment.drawerLayout.post(new NavigationDrawerOpenTask(drawerFragment));
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);
        if(navigationDrawerFragment != null)
            navigationDrawerFragment.setNavigationListener(navigationListener);
        UserLoader userLoader = new UserLoader();
        User user = UserStore.getUser(this);
        AccountService accountservice = ApiClientFactory.getInstance(this).restAdapter.create(AccountService.class);
        // Three cases: with no stored user, an anonymous login is sent with device info; with a
        // non-anonymous user, the account is fetched; with an anonymous stored user, no account
        // request is made. Both callbacks share the one UserLoader.
        if(user == null)
            accountservice.anonymousLogin(DeviceInfo.get(), new AnonymousLoginCallback(userLoader, this));
        else
        if(!user.isAnonymous())
            accountservice.getAccount(new AccountCallback(userLoader, this));
        // loadData is called in all three account cases.
        loadData();
        (new UpdateChecker()).checkUpdate(this, false);
    }

    @Override
    public final void refreshLayout()
    {
        handler.post(new Runnable() {

            @Override
            public final void run()
            {
                // The qualified super call reaches BaseMainActivity.refreshLayout; a plain
                // refreshLayout() call here would post back into this override again and again.
                MainActivity_.super.refreshLayout();
            }

        });
    }

    @Override
    public final void loadData()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 60000, "") {

            @Override
            public final void execute()
            {
                try
                {
                    // Runs the base loadData on the executor's thread rather than the caller's.
                    MainActivity_.super.loadData();
                    return;
                }
                catch(Throwable throwable)
                {
                    // A throwable from the base loadData goes to the default uncaught-exception
                    // handler, so a failure on the worker thread is treated like a crash instead
                    // of being dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    public static final class MainIntentBuilder extends ActivityIntentBuilder<MainIntentBuilder>
    {

        /**
         * Uses the same launch order as the other builders: support fragment, framework fragment,
         * Activity context, then plain context. Request code -1 means no result is returned.
         */
        @Override
        public final void a()
        {
            if(supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, -1);
                return;
            }
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, -1, lastOptions);
                return;
            }
            if(context instanceof Activity)
            {
                ((Activity)context).startActivityForResult(intent, -1, lastOptions);
                return;
            } else
            {
                context.startActivity(intent, lastOptions);
                return;
            }
        }

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MainIntentBuilder(Context context)
        {
            super(context, MainActivity_.class);
        }
    }


}
