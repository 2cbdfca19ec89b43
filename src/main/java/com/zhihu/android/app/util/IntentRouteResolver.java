/*
 * Decides, for a ZHIntent, whether its target fragment needs a new activity, and which activity
 * class the router maps that fragment to. resolveIntentTarget first lets the fragment's
 * HostActivity2 annotation clear the intent's keep-activity flag. It then asks ZRouter for the
 * host activity and compares it, together with the intent flags and the single-top set, against
 * the caller's own activity class.
 */
package com.zhihu.android.app.util;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.router.ZRouter;
import com.zhihu.android.app.ui.fragment.annotation.HostActivity2;

import java.util.HashSet;

/**
 * ZHIntent 路由解析
 *
 * @see com.zhihu.android.app.util.ZHIntent
 */
public class IntentRouteResolver {

    /**
     * Fragment classes in this set stay in the current activity unless the intent explicitly asks
     * for a new one.
     */
    private static final HashSet<Class<? extends Fragment>> singleTopFragments = new HashSet<>();

    public static Pair<Boolean, Class> resolveIntentTarget(Context context, ZHIntent intent) {
        final Class<? extends Fragment> fragmentClass = intent.getTargetClass();
        // Must run before isKeepActivity is read below, because it may reset that flag on the same
        // intent object.
        applyKeepActivityAnnotation(fragmentClass, intent);
        // 查询目标 Fragment 是否映射了一个 Activity
        final Class activityClass = ZRouter.resolveActivity(fragmentClass);
        boolean shouldStartNewActivity = true;
        if (intent.isNewActivity()) { // intent 指定要开一个新的 Activity
            shouldStartNewActivity = true;
        } else { // 没有指定开新的 Activity
            // Example: when the mapped activity is the caller's own class, the fragment stays.
            // When it differs, a new activity starts only if the fragment is not single-top and
            // keep-activity is off.
            shouldStartNewActivity =
                    activityClass != context.getClass()
                            && !singleTopFragments.contains(fragmentClass)
                            && !intent.isKeepActivity();
        }
        // The first element says whether to start a new activity. The second is the mapped
        // activity class, returned even when no new activity is needed.
        return Pair.create(shouldStartNewActivity, activityClass);
    }

    /**
     * Mutates the given intent. A transparent HostActivity2 forces keep-activity off; an
     * unannotated or non-transparent fragment leaves the flag as it was.
     */
    private static void applyKeepActivityAnnotation(Class<? extends Fragment> fragmentClass, ZHIntent intent) {
        if (fragmentClass.isAnnotationPresent(HostActivity2.class)) {
            final HostActivity2 hostActivity2 = fragmentClass.getAnnotation(HostActivity2.class);
            if (hostActivity2.transparent()) {
                // 注解要求时，不管 ZHIntent 是否设置为 keepActivity
                // 这里都重置为 false
                intent.setKeepActivity(false);
            }
        }
    }
}
