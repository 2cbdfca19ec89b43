/*
 * Keeps a stack of child fragments inside one FrameLayout, run by the child FragmentManager. A
 * host fragment, named by class in the arguments and tagged "host", sits at the bottom. navigate()
 * adds, reuses or replaces fragments above it and records their tags in stackTags, while
 * handleBackPressed() pops them again. The target's ActivityMode annotation chooses the launch
 * path, and each path marks the fragment that gains or loses display through
 * setFragmentUserVisible. initHost() creates the host either in onStart when forced, or on the
 * first navigate(); the initialized flag and stackTags are written to saved state and read back in
 * onViewCreated.
 */
package com.zhihu.android.app.ui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhihu.android.app.callback.BackPressListener;
import com.zhihu.android.app.router.annotation.ActivityMode;
import com.zhihu.android.app.router.annotation.Router;
import com.zhihu.android.app.util.SizeUtils;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.resources.Res;

import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 导航容器, 子 fragment 将嵌入到当前 fragment 内部显示, 由 {@link Fragment#getChildFragmentManager} 管理.
 * <p>
 * 需要传入参数:
 * {@link #ZHIHU_PARENT_FRAGMENT_HOST} 为要嵌入的 host fragment 的类名.
 * <p>
 * {@link #ZHIHU_PARENT_FRAGMENT_FORCE_INITIALIZE} 设置为 true 时将会在 {@link #onStart} 时初始化 host,
 * 默认情况下为延迟创建, 待 host 或者子 fragment 需要展示时才创建.
 * <p>
 * {@link #setUserVisibleHint(boolean)} 方法将同时设置自身以及 host fragment 的状态.
 */
@Router(value = "structure")
public class ParentFragment extends com.trello.rxlifecycle3.components.support.RxFragment {

    /**
     * Prefix shared by every argument key and saved-state key below.
     */
    private static final String ZHIHU_PARENT_FRAGMENT = "zhihu:parent_fragment";

    /**
     * host fragment class
     */
    private static final String ZHIHU_PARENT_FRAGMENT_HOST = ZHIHU_PARENT_FRAGMENT + ":host";

    /**
     * arguments for the host fragment
     */
    private static final String ZHIHU_PARENT_FRAGMENT_EXTRA_BUNDLE = ZHIHU_PARENT_FRAGMENT + ":extra_bundle";

    /**
     * force initialize host
     */
    private static final String ZHIHU_PARENT_FRAGMENT_FORCE_INITIALIZE = ZHIHU_PARENT_FRAGMENT + ":force_initialize";

    /**
     * delayed initialize duration
     */
    private static final String ZHIHU_PARENT_FRAGMENT_FORCE_INITIALIZE_DELAY = ZHIHU_PARENT_FRAGMENT + ":force_initialize_delay";

    /**
     * host has initialized or not
     */
    private static final String ZHIHU_PARENT_FRAGMENT_HOST_INITIALIZED = ZHIHU_PARENT_FRAGMENT + ":host_initialized";

    /**
     * save host stack
     */
    private static final String ZHIHU_PARENT_FRAGMENT_STACK = ZHIHU_PARENT_FRAGMENT + ":stack";

    /**
     * host fragment tag
     */
    private static final String TAG_HOST = "host";

    /**
     * top N fragments should always be kept
     */
    private int keptStackSize;

    private FragmentManager fragmentManager;

    /**
     * should initialize host fragment when {@link #onStart} ?
     */
    private boolean forceInitialize = false;
    /**
     * initialize host fragment delayed, work when {@link #forceInitialize} is true
     */
    private long forceInitializeDelay = 0L;

    /**
     * Kept as a field so that onDestroyView can cancel the same instance that onStart posted.
     */
    protected final Runnable initHostRunnable = () -> initHost();
    /**
     * Read from the arguments and passed to Fragment.instantiate; it is null when the argument is
     * absent.
     */
    private String hostClassName;

    /**
     * parent fragment has initialized host fragment.
     */
    private boolean hostInitialized = false;

    /**
     * Null when the arguments carry no extra bundle; it is handed to the host unchanged.
     */
    private Bundle hostArguments = null;
    /**
     * Bottom of the stack and index -1 in stack lookups; null until initHost or a restore sets it,
     * and replaceFromIndex can swap it.
     */
    private Fragment hostFragment;

    /**
     * Tags of the fragments above the host, oldest first, so the last entry is the top; every
     * entry is in makeTag form "tag-<intent tag>".
     */
    private ArrayList<String> stackTags = new ArrayList<>();
    /**
     * Each listener is invoked after the commit in navigate and after a pop that found its
     * fragment.
     */
    private List<FragmentManager.OnBackStackChangedListener> pendingCallbacks = new LinkedList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Child manager, so the stacked fragments live inside this fragment's own container view.
        fragmentManager = getChildFragmentManager();

        Bundle bundle = getArguments();
        if (bundle == null) {
            // Only a missing bundle is rejected; a bundle without the host key leaves
            // hostClassName null.
            throw new IllegalStateException("must set host fragment class name");
        }

        hostClassName = bundle.getString(ZHIHU_PARENT_FRAGMENT_HOST);
        forceInitialize = bundle.getBoolean(ZHIHU_PARENT_FRAGMENT_FORCE_INITIALIZE);
        forceInitializeDelay = bundle.getLong(ZHIHU_PARENT_FRAGMENT_FORCE_INITIALIZE_DELAY, 0);
        hostArguments = bundle.getBundle(ZHIHU_PARENT_FRAGMENT_EXTRA_BUNDLE);

        // trimStack uses this as the number of newest stack entries it keeps.
        keptStackSize = SizeUtils.getDefaultSpacing(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        // Every add and the host replacement target this id, so it must be set on the container.
        frameLayout.setId(Res.IdRes.fragmentContainer);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // The FragmentManager recreates its fragments itself, so only the flag, the tag list
            // and the host found by TAG_HOST need to be read back here.
            hostInitialized = savedInstanceState.getBoolean(ZHIHU_PARENT_FRAGMENT_HOST_INITIALIZED);

            ArrayList<String> list = savedInstanceState.getStringArrayList(ZHIHU_PARENT_FRAGMENT_STACK);
            if (list != null) {
                stackTags.clear();
                stackTags.addAll(list);
            }

            this.hostFragment = fragmentManager.findFragmentByTag(TAG_HOST);
            setFragmentUserVisible(hostFragment, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (forceInitialize) {
            if (forceInitializeDelay == 0) {
                initHost();
            } else {
                // Posted on the view; onDestroyView removes it if the view goes away first, and
                // initHost itself also returns when there is no view.
                getView().postDelayed(initHostRunnable, forceInitializeDelay);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (hostFragment != null) { // 将状态继续传给 host, 使其能做一些清理或初始化的工作
            hostFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    private void initHost() {
        // Returns early, so repeated calls from onStart and navigate add only one host; it also
        // does nothing before a view and context exist.
        if (hostInitialized || getContext() == null || getView() == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        this.hostFragment = Fragment.instantiate(getContext(), hostClassName, hostArguments);
        transaction.add(Res.IdRes.fragmentContainer, hostFragment, TAG_HOST);
        // The commit is asynchronous, so the host can be found by tag only after the manager runs
        // it; the field reference is set at once instead.
        transaction.commitAllowingStateLoss();
        setFragmentUserVisible(hostFragment, true);
        // Set right after scheduling, so a second call before the commit runs still adds no second
        // host.
        hostInitialized = true;
    }

    private void runPendingCallbacks() {
        // Listeners are called in insertion order.
        StreamSupport.stream(pendingCallbacks).forEach(FragmentManager.OnBackStackChangedListener::onBackStackChanged);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ZHIHU_PARENT_FRAGMENT_HOST_INITIALIZED, hostInitialized);
        outState.putStringArrayList(ZHIHU_PARENT_FRAGMENT_STACK, stackTags);
    }

    /**
     * When pass is true the current fragment's own handler is skipped. Returns true if that
     * handler or a pop consumed the press, and false when only the host is left, which lets the
     * caller handle it.
     */
    public boolean handleBackPressed(boolean pass) {
        if ((getCurrentFragment() instanceof BackPressListener) && !pass && ((BackPressListener) getCurrentFragment()).onBackPressed()) { // 如果当前itemFragment需要消费back事件且没有被跳过
            return true;
        }
        return popStack();
    }

    private boolean popStack() { // pop出栈顶的fragment
        if (stackTags.size() > 0) {
            // The tag leaves the list before the lookup, so even when no fragment matches, the
            // entry is dropped and the method returns true.
            Fragment topFragment = fragmentManager.findFragmentByTag(stackTags.remove(stackTags.size() - 1));
            if (topFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                        .setCustomAnimations(Res.AnimRes.noAnimation, Res.AnimRes.noAnimation,
                                Res.AnimRes.noAnimation, Res.AnimRes.noAnimation); // 确保此过程不显示动画

                // After the removal, this reads the new top entry, or the host when the list
                // became empty.
                Fragment prevFragment = getCurrentFragment(); // 将要显示的 fragment
                // Shown explicitly because addFragment may have hidden it when the intent asked to
                // hide the previous fragment.
                transaction.show(prevFragment).remove(topFragment);
                setFragmentUserVisible(prevFragment, true);
                setFragmentUserVisible(topFragment, false);

                // NullPointerException and IllegalStateException from transaction.commitAllowingStateLoss() are
                // swallowed; stackTags has already been changed either way.
                try {
                    transaction.commitAllowingStateLoss();
                } catch (NullPointerException | IllegalStateException ignore) {
                    /* ignored */
                }

                runPendingCallbacks();
            }
            return true;
        }
        return false;
    }

    /**
     * Ensures the host exists, queues all changes on one transaction through the helpers, then
     * commits and runs the pending callbacks.
     */
    public void navigate(Fragment next, ZHIntent intent) {
        initHost(); // 始终保证 host 已初始化

        if (getActivity() == null || getView() == null) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (intent.isSingleTask()) {
            // Looks up the intent's tag as given, without the makeTag prefix, and leaves stackTags
            // unchanged.
            Fragment tail = fragmentManager.findFragmentByTag(intent.getTag());
            if (tail != null) {
                transaction.remove(tail);
            }
        }

        // Read from the runtime class of next; null means no annotation.
        ActivityMode data = getRouteConfig(next);
        if (data == null) { // 没有 ActivityMode 注解的 fragment, 当标准模式处理
            addFragment(transaction, intent, next);
        } else {
            switch (data.launchMode()) {

                case "SINGLE_TOP":
                    navigateSingleTop(data, transaction, intent, next);
                    break;
                case "SINGLE_TASK":
                    navigateSingleTask(data, transaction, intent, next);
                    break;
                case "STANDARD":
                    addFragment(transaction, intent, next);
                    break;
                // An unknown launch mode adds nothing, but the transaction is still committed
                // below with any removal already queued.
                default:
                    break;
            }
        }

        // One commit applies every step that the helpers queued.
        transaction.commitAllowingStateLoss();
        runPendingCallbacks();
    }

    private void addFragment(FragmentTransaction transaction, ZHIntent intent, Fragment next) { // 添加一个 fragment
        applyTransitions(transaction, intent, next); // apply transitions

        Fragment curr = getCurrentFragment();
        // The previous fragment is hidden only on request; otherwise it stays shown under the new
        // one.
        if (curr != null && intent.isHidePrevious()) {
            transaction.hide(curr);
            setFragmentUserVisible(curr, false);
        }

        String tag = makeTag(intent.getTag());
        transaction.add(Res.IdRes.fragmentContainer, next, tag);

        // A tag is pushed unless it equals the current top. For example, adding two fragments with
        // the tag "a" in a row leaves a single "tag-a" entry.
        if (stackTags.isEmpty()) {
            stackTags.add(tag);
        } else if (!stackTags.get(stackTags.size() - 1).equals(tag)) { // 栈顶元素 TAG 新旧不一致, 添加到 stack
            stackTags.add(tag);
        }

        setFragmentUserVisible(next, true);
        // Trimming runs after the push, so the new entry counts toward keptStackSize.
        trimStack(transaction);
    }

    private void navigateSingleTop(ActivityMode data, FragmentTransaction transaction, ZHIntent intent, Fragment next) {
        Fragment curr = getTopStackFragment();
        // Reuse requires the exact same class; a subclass does not match. With an empty stack curr
        // is the host.
        if ((curr instanceof BaseFragment) && isSameFragmentClass(curr, next)) { // 调用回调, 或者重新创建
            // Index size-1 is -1 for an empty stack, which marks the host.
            applyRecreatePolicy(transaction, Pair.create(stackTags.size() - 1, curr), next, data, intent);
        } else {
            addFragment(transaction, intent, next);
        }
    }

    private void applyRecreatePolicy(FragmentTransaction transaction, Pair<Integer, Fragment> target,
                                     Fragment next, ActivityMode data, ZHIntent intent) {
        // An index of -1 stands for the host.
        int top = stackTags.size() - 1;
        int index = target.first;
        Fragment targetFragment = target.second;
        boolean isTop = index == top; // target fragment is currently displaying ?

        if (!isTop) { // 将目标 fragment 变到栈顶
            // Removes everything above the target. With 4 entries and index 1, entries 3 and 2 go;
            // with the host (-1), popStackTo(0) clears the whole list.
            popStackTo(transaction, index + 1);
        }

        String tag = makeTag(intent.getTag());
        switch (data.recreatePolicy()) {
            case "RECREATE_BY_TAG": { // 如果栈顶 fragment 的 TAG 和新 fragment 的 TAG 一致, 就发送 intent, 否则替换一个 fragment
                // Read after the pop, so this is the target itself, or the host when index is -1.
                Fragment curr = getCurrentFragment();
                if (Objects.equals(curr.getTag(), tag)) { // 检测最顶部的 fragment tag 是否一致
                    showFragment(transaction, targetFragment, intent, isTop);
                } else {
                    replaceFromIndex(transaction, next, intent, index);
                }
                break;
            }

            case "RECREATE_YES": { // 替换另一个 fragment
                // After the pop this equals index, so the target is replaced in place, or the host
                // when it is -1.
                replaceFromIndex(transaction, next, intent, stackTags.size() - 1);
                break;
            }

            case "RECREATE_NO": { // 不重新创建, 将目标 fragment 放在栈顶即可
                showFragment(transaction, targetFragment, intent, isTop);
                break;
            }

            default: {
                // An unrecognised recreate policy throws instead of falling back.
                throw new IllegalArgumentException(data.recreatePolicy() + " not valid recreate mode");
            }
        }
    }

    private void navigateSingleTask(ActivityMode data, FragmentTransaction transaction, ZHIntent intent, Fragment next) {
        // The host is checked first, then entries from bottom to top; the first class match wins.
        Pair<Integer, Fragment> target = findFragmentInStack(next); // 寻找重用的 fragment
        if (target == null) {
            addFragment(transaction, intent, next);
        } else {
            applyRecreatePolicy(transaction, target, next, data, intent);
        }
    }

    private void showFragment(FragmentTransaction transaction, Fragment fragment, ZHIntent intent, boolean isTop) {
        deliverNewIntent(fragment, intent);
        // A target that was already on top is only given the intent; anything else must also be
        // shown and marked displaying.
        if (!isTop) {
            transaction.show(fragment);
            setFragmentUserVisible(fragment, true);
        }
    }

    private void replaceFromIndex(FragmentTransaction transaction, Fragment fragment, ZHIntent intent, int index) {
        // The new fragment takes the host tag and becomes hostFragment, while stackTags stays as
        // it is.
        if (index < 0) { // 替换主 Fragment
            transaction.remove(hostFragment);
            transaction.add(Res.IdRes.fragmentContainer, fragment, TAG_HOST);
            hostFragment = fragment;
        } else { // 替换 stack 中的某个 Fragment
            // The old entry is removed by index, then addFragment pushes the new tag on top.
            Fragment oldFragment = fragmentManager.findFragmentByTag(stackTags.remove(index));
            transaction.remove(oldFragment);
            addFragment(transaction, intent, fragment);
        }
    }

    /**
     * Returns (-1, host), (stack index, fragment) or null when no fragment of the same class is
     * found.
     */
    private Pair<Integer, Fragment> findFragmentInStack(Fragment fragment) {
        if (isSameFragmentClass(hostFragment, fragment)) {
            return Pair.create(-1, hostFragment);
        }

        for (int i = 0; i < stackTags.size(); i++) {
            String tag = stackTags.get(i);
            Fragment stackFragment = fragmentManager.findFragmentByTag(tag);
            if (isSameFragmentClass(stackFragment, fragment)) {
                return Pair.create(i, stackFragment);
            }
        }
        return null;
    }

    /**
     * 从 index开始移除其后的 Fragments
     */
    private void popStackTo(FragmentTransaction transaction, int index) {
        int end = stackTags.size();

        if (index < end) {
            final int endIndex = end - 1; // 栈顶索引
            // Walks from the top down, so removing by index never shifts an entry still to be
            // visited.
            for (int i = endIndex; i >= index; i--) {
                String tag = stackTags.remove(i);
                Fragment fragment = fragmentManager.findFragmentByTag(tag);

                if (fragment != null) {
                    transaction.remove(fragment);
                }

                // Only the topmost entry, the one that was displayed, is marked as not displaying.
                if (i == endIndex) { // 设置将要失去焦点的 Fragment 对用户状态为不可见
                    setFragmentUserVisible(fragment, false);
                }
            }
        }
    }

    private Fragment getTopStackFragment() { // 返回栈顶, stack为空时返回 host
        // Returns null when the top tag has no fragment in the manager.
        return stackTags.isEmpty() ? hostFragment : fragmentManager.findFragmentByTag(stackTags.get(stackTags.size() - 1));
    }

    private static void applyTransitions(FragmentTransaction transaction, ZHIntent intent, Fragment next) {
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                .setCustomAnimations(intent.getEnterAnimation(), intent.getExitAnimation(),
                        intent.getPopEnterAnimation(), intent.getPopExitAnimation());
        // When a shared element is given, overlap is turned off both ways and the element view is
        // registered under its transition name.
        if (intent.getElementAnimation() != null) {
            next.setAllowEnterTransitionOverlap(false);
            next.setAllowReturnTransitionOverlap(false);
            View view = intent.getElementAnimation().getView();

            next.setSharedElementEnterTransition(intent.getElementAnimation().getData());
            transaction.addSharedElement(view, intent.getElementAnimation().getTransitionName());
        }
    }

    /**
     * With 5 entries and keptStackSize 3, remove is 2, so indices 1 and 0 go and the newest 3 stay.
     */
    private void trimStack(FragmentTransaction transaction) { // 处理 stack 超过一定深度的问题
        int remove = stackTags.size() - keptStackSize;
        // Only the newest entry due for removal is checked; if any other child targets it, no
        // entries are trimmed this time.
        if (remove > 0 && !isTargetedByChild(fragmentManager.findFragmentByTag(stackTags.get(remove - 1)))) { // 整理 stack, 当目标fragment还在被其他fragment引用时不要 remove
            for (int i = remove - 1; i >= 0; i--) {
                Fragment fragment = fragmentManager.findFragmentByTag(stackTags.remove(i));
                transaction.remove(fragment);
            }
        }
    }

    private boolean isTargetedByChild(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        // Matching is by identity against each child's target fragment.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment f : fragments) {
            if (f != fragment && f.getTargetFragment() == fragment) {
                return true;
            }
        }
        return false;
    }

    private String makeTag(String tag) {
        // For example "abc" becomes "tag-abc", and a null tag becomes "tag-null".
        return String.format(Locale.getDefault(), "tag-%s", tag);
    }

    /**
     * Top stack fragment, or the host when the stack is empty; it can be null before initHost.
     */
    public Fragment getCurrentFragment() {
        Fragment curr = hostFragment;
        if (this.stackTags.size() > 0) {
            curr = fragmentManager.findFragmentByTag(stackTags.get(stackTags.size() - 1));
        }
        return curr;
    }

    @Override
    public void onDestroyView() {
        // Cancels any delayed host init, so it cannot run after the view is gone.
        getView().removeCallbacks(initHostRunnable);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment currFragment = getCurrentFragment();
        // The hidden state is forwarded only to a BaseFragment on top.
        if (currFragment != null && (currFragment instanceof BaseFragment)) {
            currFragment.onHiddenChanged(hidden);
        }
    }

    /**
     * set fragment user visible state,
     */
    private void setFragmentUserVisible(Fragment fragment, boolean visible) {
        // Null fragments and fragments that are not a BaseFragment are ignored.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setFragmentDisplaying(visible);
        }
    }

    private void deliverNewIntent(Fragment fragment, ZHIntent intent) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onNewIntent(intent);
        } else if (fragment instanceof IntentListener) {
            ((IntentListener) fragment).onIntentReceived(intent);
        } else {
            // A fragment that is neither kind throws, so a reused fragment must accept new
            // intents.
            throw new IllegalStateException(fragment.getClass() + " has not method: onNewIntent()");
        }
    }

    private static boolean isSameFragmentClass(Fragment fragment1, Fragment fragment2) {
        if (fragment1 == null || fragment2 == null) {
            return false;
        }
        // Compares exact runtime classes; a null on either side gives false.
        return fragment1.getClass() == fragment2.getClass();
    }

    private static ActivityMode getRouteConfig(Fragment fragment) {
        // Returns null when the class lacks the annotation.
        return fragment.getClass().getAnnotation(ActivityMode.class);
    }

}
