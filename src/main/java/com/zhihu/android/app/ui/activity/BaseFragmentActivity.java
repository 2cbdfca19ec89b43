/*
 * Fragment-hosting base activity on top of BaseActivity. Subclasses supply the current fragment,
 * the content view and how a ZHIntent is shown. This class applies theme and status bar, passes
 * new intents to listeners and tracks whether the current BaseFragment is displayed. Destruction
 * posts a StringHolder on RxBus, and any live instance subscribed in onCreate that is on top
 * re-tracks its visible fragment. In debug-access or minor-channel builds, large saved fragment
 * states are logged.
 */
package com.zhihu.android.app.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zhihu.android.app.holder.StringHolder;
import com.zhihu.android.app.ui.fragment.BaseFragment;
import com.zhihu.android.app.ui.fragment.ParentFragment;
import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.android.app.util.Logger;
import com.zhihu.android.app.util.SoftInputUtils;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.util.BundleUtils;
import com.zhihu.android.base.util.DrawableUtils;
import com.zhihu.android.base.util.RxBus;
import com.zhihu.android.base.util.StatusBarUtils;
import com.zhihu.android.base.util.TopActivity;
import com.zhihu.android.module.ModuleInfo;
import com.zhihu.android.resource.Res;

import java.util.ArrayList;
import java.util.List;

import org.log.LoggerFactory;

public abstract class BaseFragmentActivity extends BaseActivity {

    private static final org.log.Logger logger = LoggerFactory.create(BaseFragmentActivity.class, "structure")
                                                      .withTag("com.zhihu.android.app.ui.activity.BaseFragmentActivity");
    /**
     * Each listener gets onNewIntent with newActivity true; getIntentListeners returns this same
     * list, so subclasses can add to it.
     */
    private ArrayList<IntentListener> intentListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it precedes all of the base class's creation work.
        DrawableUtils.init(this);
        super.onCreate(savedInstanceState);
        registerFragmentCallbacks();
        applyStatusBar();
        // The subscription is bound until DESTROY, so it is disposed with this activity; errors
        // are only printed.
        RxBus.getInstance().toObservable(StringHolder.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(this::onActivityDestroy, BaseFragmentActivity::printError);
    }

    private void onActivityDestroy(StringHolder event) throws Exception {
        // another activity was destroyed while this one is on top: re-track the visible fragment
        if (event instanceof StringHolder && TopActivity.get() == this) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.retrackPage();
                // Undoes the false that onStop set, once this activity is on top again.
                baseFragment.setFragmentDisplaying(true);
            }
        }
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    @Deprecated
    public interface IntentListener {
        /**
         * @param intent         接收到的Intent
         */
        @Deprecated
        void onNewIntent(Intent intent, boolean newActivity);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNightModeApplied(int nightMode) {
        super.onNightModeApplied(nightMode);
        applyStatusBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (IntentListener listener : getIntentListeners()) {
            listener.onNewIntent(intent, true);
        }
    }

    public void applyStatusBar() {
        DrawableUtils.applyTheme(this, ThemeManager.getCurrentTheme());
        // The "huawei" channel gets a black status bar; every other channel gets the default.
        if ("huawei".equals(ModuleInfo.getChannel())) {
            StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        } else {
            StatusBarUtils.applyDefaultStatusBar(this);
        }
    }

    protected void removeContentViews() {
        // The content view must be a ViewGroup, or the cast throws; a null view or an empty one is
        // left alone.
        if (getContentView() != null && ((ViewGroup) getContentView()).getChildCount() > 0) {
            ((ViewGroup) getContentView()).removeAllViews();
        }
    }


    public abstract void showFragment(ZHIntent intent, Fragment sharedFragment, int privateFlag,
                                      View sharedElement, boolean dispatchIntent);

    public void startIntent(final ZHIntent intent, View element, boolean dispatchIntent) {
        // Shows the fragment with no shared fragment and a private flag of -1.
        showFragment(intent, null, -1, element, dispatchIntent);
    }

    public abstract Fragment getCurrentFragment();

    public abstract View getContentView();

    protected List<IntentListener> getIntentListeners() {
        return intentListeners;
    }

    public void startIntentForResult(ZHIntent intent, Class<? extends BaseFragmentActivity> baseFragmentActivityClass,
                                     int requestCode) {
        // A null intent is ignored. Otherwise the ZHIntent travels under "intent_extra_zhintent"
        // to the given activity class.
        if (intent == null) {
            return;
        }
        Intent fragmentActivityIntent = new Intent(this, baseFragmentActivityClass);
        fragmentActivityIntent.putExtra("intent_extra_zhintent", intent);
        startActivityForResult(fragmentActivityIntent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A SecurityException from the launch is logged, not thrown. The transition override below
        // still runs after a failed launch.
        try {
            super.startActivityForResult(intent, requestCode);
        }catch (SecurityException e){
            Logger.logThrowable(e);
        }
        // One animation resource serves as both the enter and exit transition.
        overridePendingTransition(Res.AnimRes.activityTransition, Res.AnimRes.activityTransition);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onNightModePreApply(int nightMode) {
        super.onNightModePreApply(nightMode);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard of whichever view still has focus.
        if (getCurrentFocus() != null) {
            SoftInputUtils.hideSoftInput(getCurrentFocus());
        }

        // Marks the visible fragment as not displayed; onActivityDestroy can set it back to true.
        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).setFragmentDisplaying(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, carrying this activity's local class name, to the other
        // instances subscribed in onCreate.
        RxBus.getInstance().post(new StringHolder(getLocalClassName()));
    }


    private void registerFragmentCallbacks() {
        // The callback is registered only with debug access or on the minor channel; passing true
        // also covers child fragments.
        final boolean isEnterDebug = BuildFlags.isAllowedAccess();
        final boolean isMinorChannel = BuildFlags.isMinorChannel();
        if (isEnterDebug || isMinorChannel) {
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle outState) {
                    logFragmentState(fragment, outState);
                    super.onFragmentSaveInstanceState(fm, fragment, outState);
                }
            }, true);
        }

    }

    private void logFragmentState(Fragment fragment, Bundle outState) {
        try {
            long currentTimeMillis = System.currentTimeMillis();

            byte[] bytes = BundleUtils.toBytes(outState);
            // The threshold is 10 * 1024 = 10240 bytes. A 12000-byte state is logged unless it
            // belongs to a ParentFragment; an 8000-byte one is not logged.
            if (bytes.length > 10 * 1024) {//10kb
                if (fragment instanceof ParentFragment) {
                    return;
                }
                logger.debug("onFragmentSaveInstanceState : {} hash {}, 大小为 {} 字节， {}", fragment.getClass().getSimpleName(),
                        hashCode(),
                        bytes.length, outState);
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
