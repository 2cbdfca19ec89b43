/*
 * Provides the base for fragments, tying Android lifecycle callbacks to page tracking,
 * screen-display events, status bar tinting and screen orientation. Create, resume, pause, hide
 * and destroy are forwarded to PageTracker under one pageId per instance, and each step is logged.
 * A fragment inside a ParentFragment becomes the displayed screen through showScreen, which is
 * reached from onStart, from onStop of the last shown fragment, or from setUserVisibleHint.
 * displayScreen then records the static lastShownTag, tints the status bar, applies the display
 * mode and posts a ScreenDisplayingEvent. Page-show analytics run from onViewCreated when
 * shouldTrackPage is false; otherwise they run on the first visible hint, deferred to onStart
 * through pendingShow when no view exists yet.
 */
package com.zhihu.android.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhihu.android.apm.page.PageTracker;
import com.zhihu.android.app.event.ScreenDisplayingEvent;
import com.zhihu.android.app.event.StatusBarUpdateEvent;
import com.zhihu.android.app.callback.AdapterProvider;
import com.zhihu.android.app.router.RouterExtras;
import com.zhihu.android.app.ui.activity.BaseActivity;
import com.zhihu.android.app.ui.activity.BaseFragmentActivity;
import com.zhihu.android.app.ui.widget.adapter.tab.TabAdapter;
import com.zhihu.android.app.util.Logger;
import com.zhihu.android.app.util.OrientationUtils;
import com.zhihu.android.app.util.WeakHandler;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.util.ActivityChecker;
import com.zhihu.android.base.util.AppConfig;
import com.zhihu.android.base.util.ColorUtils;
import com.zhihu.android.base.util.DrawableUtils;
import com.zhihu.android.base.util.RxBus;
import com.zhihu.android.base.util.WindowUtils;
import com.zhihu.android.base.util.rx.RxUtils;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.ContentInfo2;
import com.zhihu.android.data.analytics.ScreenBuilder;
import com.zhihu.daily.android.R;

import java8.util.Objects;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Handler messages are delivered to onMessage, which does nothing here; subclasses override it to
 * handle what they post through getHandler.
 */
public abstract class BaseFragment extends com.trello.rxlifecycle3.components.support.RxFragment implements WeakHandler.MessageListener {

    private static final org.log.Logger logger = org.log.LoggerFactory.create(BaseFragment.class, "structure")
            .withTag("com.zhihu.android.app.ui.fragment.BaseFragment");

    /**
     * Static, so it is shared by every instance. It holds the display key of the fragment
     * whose displayScreen ran last, and onStop compares against it.
     */
    private static String lastShownTag = null; //上一次正在显示的fragment

    /**
     * Created lazily by updateStatusBarColor and reused for later colour changes, then detached
     * and nulled once the status bar is hidden. onDestroyView also nulls it, so a recreated view
     * gets a fresh drawable attached.
     */
    private DrawableUtils.StatusBarDrawable tintDrawable;

    /**
     * Holds the last value given to setFragmentDisplaying, and listeners fire only when it
     * changes. Because it starts false, an initial false hint notifies nobody.
     */
    private boolean displaying;

    /**
     * Set by trackPageShow before the screen-name check, so a page with the default name still
     * counts as shown. A parent's displayScreen retracks a child only when this is true.
     */
    private boolean mPageShown = false;

    private final WeakHandler handler = WeakHandler.create(this);
    private final io.reactivex.subjects.BehaviorSubject<Integer> statusSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Integer.valueOf(-1));

    /**
     * Read by applyDisplayMode. With -4 or -3, orientation state 1 or 0 is set, then changed to 2
     * three seconds later. With 0 or 1, that state is set directly. Any other value changes
     * nothing.
     */
    private int displayMode = 1;

    /**
     * Only the fragment tagged "host" sets this. onStart reads it to skip showScreen once and then
     * resets it.
     */
    private boolean hostRestored = false; // view 是否被重建
    private boolean hasShownPage = false; // 是否显示过当前fragment
    /**
     * Set in setUserVisibleHint when no view exists yet, and cleared by markPageShown.
     */
    private boolean pendingShow = false; // 是否在visible为true的时候没有view

    /**
     * Generated once per instance; every PageTracker call passes it together with the class, so
     * the events of one instance pair up.
     */
    private long pageId = PageTracker.generatePageId(getClass()); // 页面的id

    /**
     * The iterator of a concurrent queue is weakly consistent, so notifyDisplayChanged does not
     * throw ConcurrentModificationException if the queue changes while it loops.
     */
    private final ConcurrentLinkedQueue<DisplayListener> displayListeners =
            new ConcurrentLinkedQueue<>();

    private void afterCreate() {

    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        logFragmentLifecycle("onAttach");
        super.onAttach(context);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are injected only on a fresh creation; a restored fragment skips this step.
        if (savedInstanceState == null) RouterExtras.injectFragmentArguments(this);
        trackPageCreate();
        logFragmentLifecycle("onCreate " + (savedInstanceState != null));
        super.onCreate(savedInstanceState);
        afterCreate();
    }

    @CallSuper
    public void onNewIntent(ZHIntent intent) {
        logFragmentLifecycle("onNewIntent");
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        logFragmentLifecycle("onCreateView " + (savedInstanceState != null));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        logFragmentLifecycle("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        String tag = getTag();
        // Any other tag leaves hostRestored untouched.
        if ("host".equals(tag))
            hostRestored = (savedInstanceState != null);

        // The subscription ends at DESTROY_VIEW, so each new view gets exactly one subscription.
        // Events are observed on the main thread because the handler touches views.
        RxBus.getInstance().toObservable(StatusBarUpdateEvent.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onStatusBarUpdate, Throwable::printStackTrace);

        // Without opt-in visibility tracking, a page show is recorded each time the view is
        // created. With it, setUserVisibleHint and markPageShown record the show instead.
        if (!shouldTrackPage()) {
            trackPageShow();
        }

        applyStatusBarPadding(view);
    }

    /**
     * Declared with throws Exception so it fits as an RxJava Consumer method reference. Only
     * fragments hosted in a ParentFragment repaint.
     */
    private void onStatusBarUpdate(StatusBarUpdateEvent event) throws Exception {
        if (getParentFragment() instanceof ParentFragment) updateStatusBarColor();
    }

    /**
     * Adds the status bar height to the current top padding only when the subclass opts in and the
     * activity is attached. The window must also hide the status bar, by window flag or system UI
     * flag, and WindowUtils must report that padding is needed. Example: a top padding of 8 px
     * with a 63 px status bar becomes 71 px.
     */
    private void applyStatusBarPadding(View view) {
        if (!shouldApplyStatusBarPadding()) return;

        if (getActivity() == null) return;
        boolean fullscreenFlag = (getActivity().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        boolean hideStatusBarFlag = (getActivity().getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
        if ((fullscreenFlag || hideStatusBarFlag) && WindowUtils.needsStatusBarPadding(getActivity().getWindow())) {
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop() + DrawableUtils.getStatusBarHeight(view.getContext()),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onStart() {
        logFragmentLifecycle("onStart");
        super.onStart();
        // getBaseActivity throws if the host is not a BaseFragmentActivity, but it is reached only
        // after the ParentFragment check passes.
        if (!hostRestored && getParentFragment() instanceof ParentFragment
                && getBaseActivity().getCurrentFragment() == this) {
            showScreen();
        }
        // Reset unconditionally, so only the first onStart after a restored view skips showScreen.
        hostRestored = false;
        // Completes a page show that setUserVisibleHint deferred because no view existed yet.
        if (pendingShow) {
            markPageShown();
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onResume() {
        resumePageTracker();
        logFragmentLifecycle("onResume");
        super.onResume();
    }

    @CallSuper
    @Override
    @MainThread
    public void onPause() {
        // Reports stop and hide together on every pause.
        pausePageTracker();
        logFragmentLifecycle("onPause");
        super.onPause();
    }


    @CallSuper
    @Override
    @MainThread
    public void onStop() {
        logFragmentLifecycle("onStop");
        super.onStop();

        // 上一次显示的页面停止时，重新显示 Activity 当前的页面
        if (getParentFragment() instanceof ParentFragment
                && getDisplayKey().equals(lastShownTag)) {
            Fragment currentFragment = getBaseActivity().getCurrentFragment();
            if (currentFragment != this && currentFragment instanceof BaseFragment)
                ((BaseFragment) currentFragment).showScreen();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        logFragmentLifecycle("onDestroyView");
        // The drawable belonged to the view being destroyed.
        tintDrawable = null;
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        reportPageDestroy();
        logFragmentLifecycle("onDestroy");
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        logFragmentLifecycle("onDetach");
        // Removing pending work here keeps delayed messages from reaching onMessage after the
        // fragment detaches.
        clearHandlerCallbacks();
        super.onDetach();
    }

    public void clearHandlerCallbacks() {
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        logFragmentLifecycle("setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // When the pager makes this fragment visible but the parent's current fragment is a
        // different BaseFragment, that other fragment is the one shown.
        if (isVisibleToUser && isAdded()) {
            if (getParentFragment() instanceof ParentFragment) {
                Fragment fragment = ((ParentFragment) getParentFragment()).getCurrentFragment();
                if (fragment == this)
                    showScreen();
                else if (fragment instanceof BaseFragment) ((BaseFragment) fragment).showScreen();
            }
        }

        // hasShownPage limits this to the first visible hint.
        if (shouldTrackPage() && isVisibleToUser && !hasShownPage) {
            if (getView() != null) {
                markPageShown();
            } else {
                // 还没有创建view的情况，直接把pendingShow设置为true，等onStart的时候再show
                pendingShow = true;
            }
        }
        // Forwarded on every call, including false; setFragmentDisplaying drops repeats.
        setFragmentDisplaying(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        logFragmentLifecycle("onHiddenChanged " + hidden);
        // Only the hidden case reaches PageTracker, and it does so before super runs.
        onHiddenStateChanged(hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * The PageTracker show is reported here, so a direct call to displayScreen skips that report.
     */
    private void showScreen() {
        reportPageShow();
        displayScreen();
    }

    /**
     * 展示当前Fragment
     */
    public void displayScreen() {
        // For a tab host, the current child is retracked and told it is displayed, but only if it
        // has been page-shown before. notifyDisplayChanged bypasses the child's displaying flag.
        if (this instanceof AdapterProvider) {
            AdapterProvider adapterProvider = (AdapterProvider) this;
            if (adapterProvider.hasAdapter()) {
                TabAdapter adapter = adapterProvider.getAdapter();
                if (adapter != null) {
                    Fragment child = adapter.getCurrentFragment();
                    if (child instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) child;
                        if (baseFragment.isPageShown()) {
                            baseFragment.retrackPage();
                            baseFragment.notifyDisplayChanged(true);
                        }
                    }
                }
            }
        }
        // onStop compares against this value to decide whether to re-show the activity's current
        // fragment.
        lastShownTag = getDisplayKey();
        updateStatusBarColor();

        // The orientation is re-applied on every display, so each screen restores its own mode.
        applyDisplayMode();

        logWithTag("onScreenDisplaying");
        logFragmentLifecycle("onScreenDisplaying");
        RxBus.getInstance().post(new ScreenDisplayingEvent());
    }

    /**
     * Uses the "extra_tag" argument, falling back to the canonical class name when it is missing
     * or empty.
     */
    private void logWithTag(String methodName) {
        Bundle arguments = getArguments();
        String tag = arguments != null ? arguments.getString("extra_tag") : null;
        if (TextUtils.isEmpty(tag)) {
            tag = getClass().getCanonicalName();
        }
        logger.debug("{} : {}", methodName, tag);
    }

    /**
     * Example: a parent with tag "host" and id 7, plus own tag "tab" and id 12, gives
     * "host_7_tab_12". Without a parent the key is "_tab_12".
     */
    private String getDisplayKey() {
        Fragment fragmentParent = getParentFragment();
        String idP = fragmentParent != null ? fragmentParent.getTag() + "_" + fragmentParent.getId() : "";
        return idP + "_" + getTag() + "_" + getId();
    }

    /**
     * Returning true moves page-show analytics from onViewCreated to the first visible hint.
     */
    public boolean shouldTrackPage() {
        return false;
    }

    /**
     * 记录页面显示
     */
    public void trackPageShow() {
        setPageShown(true);

        String pageShowName = getPageShowName();
        // A subclass must never return null or an empty name, or this throws.
        if (TextUtils.isEmpty(pageShowName)) {
            throw new IllegalArgumentException("PageShow must not null.");
        } else {
            // The default name from getPageShowName means nothing is recorded.
            if ("SCREEN_NAME_NULL".equals(pageShowName)) {
                return;
            }
            ScreenBuilder pv = Analytics.screen(pageShowName);
            int pageShowId = getPageShowId();
            // A value of -1 means the screen is recorded without an id.
            if (pageShowId != -1) {
                pv.id(pageShowId);
            }

            pv.extra(getPageShowExtra()).source(getPageShowSource()).addContents(getPageExtraInfo()).setView(getView()).record();
            Logger.logLegacyMessage(pageShowName);
        }
    }

    /**
     * Clears the deferral even when shouldTrackPage is false, so onStart does not retry.
     */
    public void markPageShown() {
        hasShownPage = true;
        pendingShow = false;
        if (shouldTrackPage()) {
            trackPageShow();
        }
    }

    /**
     * The default sentinel makes trackPageShow skip analytics.
     */
    protected String getPageShowName() {
        return "SCREEN_NAME_NULL";
    }

    protected int getPageShowId() {
        return -1;
    }

    protected ContentInfo2[] getPageExtraInfo() {
        return null;
    }

    protected int getPageShowSource() {
        return 0;
    }

    protected String getPageShowExtra() {
        return null;
    }

    /**
     * Records a fresh page show; a parent's displayScreen calls it when it returns to this tab.
     */
    public void retrackPage() {
        trackPageShow();
    }

    /**
     * The new mode is applied at once, and displayScreen applies it again later.
     */
    public final void setDisplayMode(int mode) {
        displayMode = mode;
        applyDisplayMode();
    }

    private void applyDisplayMode() {
        // Any pending delayed revert is cancelled first, even when the activity is gone, so rapid
        // mode changes leave only the latest three-second task.
        RxUtils.cancel(this, R.id.screen_orientation_task);
        if (Objects.isNull(getActivity())) {
            return;
        }
        final int result;
        switch (displayMode) {
            case -4:
                result = 1;
                break;
            case -3:
                result = 0;
                break;
            case 0:
                applyOrientation(0);
                result = -1;
                break;
            case 1:
                applyOrientation(1);
                result = -1;
                break;
            default:
                result = -1;
        }

        // doOnNext applies the state as soon as subscription happens. The delay is then bound to
        // DESTROY_VIEW and to the tag that RxUtils.cancel targets. The filter drops the value if
        // the activity died, and map turns it into 2 before it is applied.
        if (result != -1) {
            // 先设置方向，3 秒后改为 2
            io.reactivex.Observable.just(result)
                    .doOnNext(this::applyOrientation)
                    .delay(3, TimeUnit.SECONDS)
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW))
                    .compose(RxUtils.bindToTag(this, R.id.screen_orientation_task, false))
                    .filter(this::checkActivityValid)
                    .map(BaseFragment::mapToStatus)
                    .subscribe(this::applyOrientation, Throwable::printStackTrace);
        }
    }

    /**
     * The emitted value is ignored; the signature fits an RxJava Predicate.
     */
    private boolean checkActivityValid(Integer integer) throws Exception {
        return ActivityChecker.isAlive(getActivity());
    }

    /**
     * Every input maps to the same state.
     */
    private static Integer mapToStatus(Integer integer) throws Exception {
        return 2;
    }

    /**
     * Does nothing when the fragment is detached.
     */
    private void applyOrientation(int state) {
        final FragmentActivity activity = getActivity();
        if (Objects.isNull(activity)) {
            return;
        }
        OrientationUtils.setOrientationSafely(activity, state);
    }

    /**
     * Throws IllegalStateException naming the host class, or "null" when detached.
     */
    public BaseFragmentActivity getBaseActivity() {
        if (!(getActivity() instanceof BaseFragmentActivity)) {
            throw new IllegalStateException("Must be added to BaseFragmentActivity: Current is " + (getActivity() == null ? null : getActivity().getClass().getSimpleName()));
        }
        return (BaseFragmentActivity) getActivity();
    }

    public BaseFragmentActivity getHostActivity() {
        if (!(getActivity() instanceof BaseFragmentActivity)) {
            throw new IllegalStateException("Must be added to BaseFragmentActivity: Current is " + (getActivity() == null ? null : getActivity().getClass().getSimpleName()));
        }
        return (BaseFragmentActivity) getActivity();
    }

    public void startFragment(final ZHIntent intent) {
        startActivityWithTransition(intent, null, false);
    }

    /**
     * Delegates to the host's startIntent, passing the shared view and finish flag unchanged.
     */
    private void startActivityInternal(final ZHIntent intent, final View view, final boolean finishBefore, BaseFragmentActivity activity) {
        getBaseActivity().startIntent(intent, view, finishBefore);
    }

    public void startActivityWithTransition(final ZHIntent intent, final View view,
                                            final boolean finishBefore) {
        // runWithActivity makes this a silent no-op when the host is not a BaseFragmentActivity.
        runWithActivity(activity -> startActivityInternal(intent, view, finishBefore, activity));
    }

    /**
     * Returns silently on a null intent or when detached. The ZHIntent travels as the
     * "intent_extra_zhintent" extra of an explicit Intent, and the result arrives with
     * requestCode.
     */
    public void launchIntentForResult(ZHIntent zhIntent, Class<? extends Activity> activityClass, int requestCode) {
        if (zhIntent == null || getContext() == null) {
            return;
        }

        logFragmentLifecycle("startActivityForResult " + zhIntent.getClassName());
        Intent intent = new Intent(getContext(), activityClass);
        intent.putExtra("intent_extra_zhintent", zhIntent);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Scales from 112.5% down to 100% about the centre while fading in, both over 220 ms.
     * AnimationSet(false) keeps each child's own interpolator, so the scale decelerates more
     * sharply (2.5) than the fade (1.5).
     */
    protected Animation createEnterAnimation() {
        AnimationSet animationSet = new AnimationSet(false);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.125f, 1f, 1.125f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new DecelerateInterpolator(2.5f));
        scaleAnimation.setDuration(220);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
        alphaAnimation.setDuration(220);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * The callback is skipped silently unless the host is a BaseFragmentActivity.
     */
    public void runWithActivity(ActivityCallback callback) {
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            callback.call((BaseFragmentActivity) activity);
        }
    }

    public void finishHostActivity() {
        // On the main thread this goes through getBaseActivity, which throws if the host is of
        // another type. Off the main thread, runWithActivity skips that case instead.
        if (Looper.myLooper() == Looper.getMainLooper() && getActivity() != null) {
            getBaseActivity().finishHost();
        } else {
            runWithActivity(BaseActivity::finishHost);
        }
    }

    /**
     * Returning false forces dark status bar icons even in light mode.
     */
    protected boolean shouldUseLightStatusBar() {
        return ThemeManager.isLightMode();
    }

    /**
     * With light status bar support, the light colour is used as is; otherwise the base colour is
     * adjusted by 0.1. getContext must be non-null here.
     */
    protected int getStatusBarColor() {
        if (AppConfig.supportsLightStatusBar) {
            return ContextCompat.getColor(getContext(), R.color.status_bar_light);
        }
        return ColorUtils.adjustColor(ContextCompat.getColor(getContext(), R.color.status_bar_base), 0.1f);
    }

    protected void updateStatusBarColor() {
        final View view = getView();
        // Any of these conditions means there is no view to tint.
        if (!isAdded() || isDetached() || view == null) return;

        if (!shouldHideStatusBar()) {
            // On the first attach getStatusBarColor runs twice: once for creation and once for
            // setColor.
            if (tintDrawable == null) {
                tintDrawable = DrawableUtils.attachStatusBarDrawable(view, getStatusBarColor());
            }
            tintDrawable.setColor(getStatusBarColor());
            tintDrawable.invalidateSelf();
        } else if (tintDrawable != null) {
            DrawableUtils.detachStatusBarDrawable(view);
            tintDrawable = null;
        }

        // The light status bar needs both checks true. By default shouldUseLightStatusBar returns
        // ThemeManager.isLightMode(), so the result follows light mode.
        if ((ThemeManager.isLightMode())
                && shouldUseLightStatusBar()) {
            DrawableUtils.setLightStatusBar(getActivity(), true);
        } else {
            DrawableUtils.setLightStatusBar(getActivity(), false);
        }
    }

    protected boolean shouldHideStatusBar() {
        return false;
    }

    protected boolean shouldApplyStatusBarPadding() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logFragmentLifecycle("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    public boolean isPageShown() {
        return mPageShown;
    }

    protected void setPageShown(boolean pageShown) {
        mPageShown = pageShown;
    }

    @Override
    public void onMessage(Message message) {

    }

    public WeakHandler getHandler() {
        return handler;

    }

    /**
     * Writes to both loggers; a sample line is "FragmentLifecycle : onStart : MyFragment hash
     * 12345".
     */
    protected final void logFragmentLifecycle(String message) {
        String log = "FragmentLifecycle : "
                + message
                + " : "
                + getClass().getSimpleName()
                + " hash "
                + hashCode();
        logger.log(log);
        Logger.log(log);
    }

    private void trackPageCreate() {
        PageTracker.getInstance().onPageCreate(getClass(), pageId);
    }

    private void resumePageTracker() {
        PageTracker.getInstance().onPageResume(getClass(), pageId);
    }

    private void pausePageTracker() {
        PageTracker.getInstance().onPageStop(getClass(), pageId);
        PageTracker.getInstance().onPageHide(getClass(), pageId);
    }

    private void reportPageShow() {
        PageTracker.getInstance().onPageShow(getClass(), pageId);
    }

    private void reportPageDestroy() {
        PageTracker.getInstance().onPageDestroy(getClass(), pageId);
    }

    /**
     * Becoming visible again reports nothing here.
     */
    private void onHiddenStateChanged(boolean hidden) {
        if (hidden) {
            PageTracker.getInstance().onPageHide(getClass(), pageId);
        }
    }

    /**
     * Example: the calls true, true, false notify listeners with true and then false.
     */
    public void setFragmentDisplaying(boolean display) {
        if (displaying != display) {
            displaying = display;
            logFragmentLifecycle("onFragmentDisplaying " + display);
            notifyDisplayChanged(display);
        }
    }

    /**
     * displayScreen calls this on a child directly, so the displaying flag is not updated on that
     * path.
     */
    private void notifyDisplayChanged(boolean display) {
        for (DisplayListener listener : displayListeners) {
            listener.onDisplayChanged(display);
        }
    }

    public interface DisplayListener {
        void onDisplayChanged(boolean isDisplaying);
    }


    /**
     * Invoked only when the host is a BaseFragmentActivity.
     */
    public interface ActivityCallback {
        void call(BaseFragmentActivity activity);
    }
}
