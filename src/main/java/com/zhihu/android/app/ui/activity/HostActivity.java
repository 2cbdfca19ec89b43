/*
 * Hosts routed fragments in a single activity: a ParentFragment built from the launch ZHIntent
 * holds the main pages, and overlay fragments sit on the activity's own back stack above it.
 * onCreate finishes at once when the launch intent carries no ZHIntent or URL. showFragment may
 * pass the intent to an existing page, ignore a duplicate, hand it to another activity through
 * IntentRouteResolver, add it as an overlay, or let ParentFragment navigate. Back handling pops
 * overlays first, then asks ParentFragment, and finishes the activity only when ParentFragment
 * does not handle it.
 */
package com.zhihu.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zhihu.android.app.callback.BackPressListener;
import com.zhihu.android.app.callback.KeyEventListener;
import com.zhihu.android.app.router.ZRouter;
import com.zhihu.android.app.router.annotation.Router;
import com.zhihu.android.app.ui.fragment.BaseFragment;
import com.zhihu.android.app.ui.fragment.ParentFragment;
import com.zhihu.android.app.ui.widget.adapter.tab.TabInfo;
import com.zhihu.android.app.util.IntentRouteResolver;
import com.zhihu.android.app.util.SoftInputUtils;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.app.util.analytics.OpenUrlTracker;
import com.zhihu.android.base.util.StatusBarUtils;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.ModuleInfo2;
import com.zhihu.android.data.analytics.device.EventCallback;
import com.zhihu.daily.android.R;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.Module;

import java8.util.Objects;
import java8.util.Optional;

@Router("structure")
public class HostActivity extends BaseFragmentActivity {

    /*package*/ ParentFragment parentFragment;
    /*package*/ FrameLayout container;

    /**
     * True when created from saved state; onCreate then reuses the restored ParentFragment and
     * onStart sets its visibility hint again.
     */
    private boolean restored = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
        ZHIntent data = parseLaunchIntent(getIntent());
        // Without a target there is nothing to host, so the activity finishes before any layout is
        // set.
        if (data == null) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        if (isStatusBarAware()) {
            StatusBarUtils.setUp(this);
        }
        container = findViewById(R.id.host_content);
        // After this the view no longer carries R.id.host_content, so code reaches it through the
        // container field (getContentView) rather than that id.
        container.setId(android.R.id.content);
        if (restored) {
            // The fragment manager restores the ParentFragment itself, so it is looked up by tag
            // instead of adding a second one.
            parentFragment = (ParentFragment) getSupportFragmentManager().findFragmentByTag("HostActivity::ParentFragment");
        } else {
            // ParentFragment receives the target class name, the force-initialize flag and the
            // target's arguments as an extra bundle.
            Bundle parentProps = new Bundle();
            parentProps.putString("zhihu:parent_fragment:host", data.getClassName());
            parentProps.putBoolean("zhihu:parent_fragment:force_initialize", true);
            parentProps.putBundle("zhihu:parent_fragment:extra_bundle", data.getArguments());
            TabInfo parentTab = new TabInfo(ParentFragment.class, "", null, parentProps);
            parentFragment = (ParentFragment) Fragment.instantiate(this, ParentFragment.class.getName(),
                    parentTab.getArguments());
            // This tag must match the lookups in onCreate and getParentFragment.
            getSupportFragmentManager().beginTransaction().add(R.id.parent_fragment_container, parentFragment, "HostActivity::ParentFragment").commit();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    /**
     * Finds the fragment by tag on first use and caches it; returns null while no ParentFragment
     * has been added.
     */
    public ParentFragment getParentFragment() {
        if (parentFragment == null) {
            androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag("HostActivity::ParentFragment");
            if (fragment instanceof ParentFragment) {
                parentFragment = (ParentFragment) fragment;
            }
        }
        return parentFragment;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (restored) {
            getParentFragment().setUserVisibleHint(true);
        }
    }

    /**
     * Prefers the parcelled ZHIntent written by ZRouter.buildActivityIntent and only parses the
     * "intent_extra_url" string when that is absent; returns null when neither is present.
     */
    protected ZHIntent parseLaunchIntent(Intent intent) {
        ZHIntent data = intent.getParcelableExtra("intent_extra_zhintent");
        if (data == null && !TextUtils.isEmpty(intent.getStringExtra("intent_extra_url"))) {
            data = ZRouter.parseUrlIntent(intent.getStringExtra("intent_extra_url"));
        }
        return data;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.finish_transition, R.anim.finish_transition);
    }

    public void navigateBack() {
        goBack(false);
    }

    /**
     * Passing handled=true skips the current fragment's BackPressListener, and the toolbar back
     * event is recorded only when forceTrack is set.
     */
    @Override
    public void goBackWithTrack(boolean forceTrack, boolean hideKeyboard) {
        handleBack(true, hideKeyboard, forceTrack);
        if (forceTrack) {
            Analytics
                    .element(Action.Type.Back)
                    .setElementType(Element.Type.Icon)
                    .addModules(new ModuleInfo2[]{new ModuleInfo2().setModuleType(Module.Type.ToolBar)})
                    .record();
        }
    }

    @Override
    public void onBackPressed() {
        logLifecycle("onBackPressed");
        // System back lets the fragment consume the press, always hides the keyboard and is never
        // tracked.
        handleBack(false, true, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible fragment gets the key first; only keys it does not consume reach the default
        // handling.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof KeyEventListener) {
            if (((KeyEventListener) fragment).onKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * consumed means different things per branch: with overlays it means the fragment kept the
     * back press, and without them it means ParentFragment did not handle it, so the activity
     * itself goes back.
     */
    private void handleBack(boolean handled, boolean hideKeyboard, boolean track) {
        if (hideKeyboard) {
            SoftInputUtils.hideSoftInput(getWindow().getDecorView());
        }
        boolean consumed;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getCurrentFragment();
            consumed = false;
            if (fragment instanceof BackPressListener && !handled) {
                consumed = ((BackPressListener) getCurrentFragment()).onBackPressed();

            }
            if (!consumed) {
                // popBackStack throws IllegalStateException once state is saved; the press is
                // dropped rather than crashing.
                try {
                    setFragmentVisible(fragment, false);
                    getSupportFragmentManager().popBackStack();
                } catch (IllegalStateException ignored) {
                    //ignore loss
                }
            }
        } else {
            consumed = !getParentFragment().handleBackPressed(handled);
            if (consumed) {
                super.onBackPressed();
                // When a tracked back leaves the last activity of the task, the feed URL is opened
                // through the application context.
                if (track && isTaskRoot()) {
                    ZRouter.openUrl(getApplicationContext(), "zhihu://feed");
                }
            }
        }
        Fragment showingFragment = getCurrentFragment();
        // If the screen was not left, the fragment now showing records its page again.
        if (!consumed && showingFragment instanceof BaseFragment) {
            ((BaseFragment) showingFragment).retrackPage();
        }
        removeContentViews();
    }

    @Override
    public void showFragment(ZHIntent mainIntent, Fragment fragment, int requestCode, View referView, boolean trackTabSelected) {
        if (mainIntent == null) {
            return;
        }
        // A popSelf intent removes the top overlay before the new fragment is added.
        popIfNeeded(mainIntent);
        if (mainIntent.isHideKeyboard()) {
            SoftInputUtils.hideSoftInput(getContentContainer());
        }
        finishActionMode();
        Fragment current = getCurrentFragment();
        // Unless a new activity is asked for, a current fragment of the same class that implements
        // IntentListener takes the intent itself and nothing new is added.
        if (current != null && !mainIntent.isNewActivity()) {
            if (current.getClass().getName().equals(mainIntent.getClassName())
                    && current instanceof com.zhihu.android.app.ui.fragment.IntentListener) {
                ((com.zhihu.android.app.ui.fragment.IntentListener) current).onIntentReceived(mainIntent);
                return;
            }
            String tag = current.getTag();
            // A tag is a duplicate when it equals the intent tag or when the part after its first
            // '-' does; for example current tag "a-b" and intent tag "b" stop here.
            if (tag.contains("-") && Objects.equals(tag.substring(tag.indexOf('-') + 1), mainIntent.getTag())
                    || Objects.equals(tag, mainIntent.getTag())) {
                return;
            }
        }
        if (trackTabSelected && referView != null) {
            Analytics
                    .element()
                    .addCallbacks(new EventCallback[]{new OpenUrlTracker(mainIntent.getTag())})
                    .bindView(referView)
                    .record();
        }
        Pair<Boolean, Class> result = IntentRouteResolver.resolveIntentTarget(this, mainIntent);
        // A target meant for another activity is started from there unless keepActivity is set;
        // while this activity is finishing every intent goes that way. A BaseFragment caller
        // receives the result, otherwise the activity does.
        if (result.first && !mainIntent.isKeepActivity() || isFinishing()) {
            Optional.ofNullable(fragment).filter(BaseFragment.class::isInstance)
                    .map(BaseFragment.class::cast)
                    .ifPresentOrElse(f -> openWithCallback(mainIntent, result, requestCode, f), () -> openInternal(mainIntent, result, requestCode));
            return;
        }
        Fragment target = Fragment.instantiate(this, mainIntent.getClassName(), mainIntent.getArguments());
        if (fragment != null) {
            // Lets the new fragment send results to the caller with the given request code.
            target.setTargetFragment(fragment, requestCode);
        }
        if (mainIntent.isOverlay()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The back stack name equals the fragment tag, which getCurrentFragment relies on to
            // find the top overlay.
            transaction.add(R.id.overlay_container, target, mainIntent.getTag());
            transaction.addToBackStack(mainIntent.getTag());
            if (mainIntent.getElementAnimation() != null) {
                transaction.addSharedElement(mainIntent.getElementAnimation().getView(),
                        mainIntent.getElementAnimation().getTransitionName());
            }
            setFragmentVisible(target, true);
            transaction.commit();
        } else {
            // Non-overlay pages are left to ParentFragment's own navigation.
            getParentFragment().navigate(target, mainIntent);
        }
        removeContentViews();
    }

    private static void openWithCallback(ZHIntent intent, Pair result, int requestCode, BaseFragment f) {
        f.launchIntentForResult(intent, (Class) result.second, requestCode);
    }

    private void openInternal(ZHIntent intent, Pair result, int requestCode) {
        startIntentForResult(intent, (Class) result.second, requestCode);
    }

    public void popIfNeeded(ZHIntent mainIntent) {
        if (mainIntent == null) {
            return;
        }
        // Only overlays on the activity back stack are popped here; an empty stack leaves
        // ParentFragment's pages alone.
        if (mainIntent.isPopSelf() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            try {
                getSupportFragmentManager().popBackStack();
            } catch (IllegalStateException ignored) {

            }
        }
    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        if (getContentContainer() != null) {
            getContentContainer().setBackgroundColor(ContextCompat.getColor(this, R.color.host_background));
        }
    }

    @Override
    public View getContentView() {
        return container;
    }

    @Override
    public Fragment getCurrentFragment() {
        // The top overlay is found by its back stack name used as tag; with no overlays the
        // attached ParentFragment's current page is returned, else null.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount > 0) {
            String tag = getSupportFragmentManager().getBackStackEntryAt(entryCount - 1).getName();
            return getSupportFragmentManager().findFragmentByTag(tag);
        } else if (getParentFragment() != null && !getParentFragment().isDetached() && getParentFragment().isAdded()) {
            return getParentFragment().getCurrentFragment();
        }
        return null;
    }

    public ViewGroup getContentContainer() {
        return findViewById(R.id.content_container);
    }

    /**
     * Only BaseFragment tracks its displaying state; other fragments are left untouched.
     */
    private void setFragmentVisible(Fragment fragment, boolean visible) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setFragmentDisplaying(visible);
        }
    }

    /**
     * Subclasses return false to skip StatusBarUtils setup in onCreate.
     */
    protected boolean isStatusBarAware() {
        return true;
    }

}
