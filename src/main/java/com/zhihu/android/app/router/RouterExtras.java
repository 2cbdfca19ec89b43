/*
 * Keeps named Bundles inside one static global Bundle and injects them as default arguments into
 * fragments and activity intents. A class opts in by listing names in @ExtraBundles.
 * buildClassArguments gathers those bundles plus the __global__ one. mergeBundle then adds only
 * the keys the destination lacks, so values already passed in win.
 */
package com.zhihu.android.app.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zhihu.android.app.router.annotation.ExtraBundles;

/**
 * Router Bundle管理
 */

public class RouterExtras {

    final private static String GLOBAL_EXTRA_BUNDLE_NAME = "__global__";

    private static Bundle globalBundle = new Bundle();

    public static Bundle getOrCreateBundle(String name) {
        Bundle bundle = globalBundle.getBundle(name);
        if (bundle == null) {
            bundle = new Bundle();
            globalBundle.putBundle(name, bundle);
        }
        return bundle;
    }

    public static Bundle getBundle(String name) {
        return globalBundle.getBundle(name);
    }

    public static void injectFragmentArguments(Fragment fragment) {
        if (fragment.getArguments() == null && !fragment.isStateSaved()) {
            try {
                fragment.setArguments(new Bundle());
            } catch (IllegalStateException ignore) {
            }
        }

        // Injection is skipped once state is saved, leaving existing arguments as they are.
        if (!fragment.isStateSaved()) {
            injectBundleArguments(fragment.getArguments(), fragment.getClass());
        }
    }

    public static void injectActivityArguments(Activity activity) {
        injectIntentArguments(activity.getIntent(), activity.getClass());
    }

    public static void injectIntentArguments(Intent intent, Class<?> clazz) {
        // getExtras hands back a copy, so the merged Bundle has to be written back with putExtras.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        mergeBundle(bundle, buildClassArguments(clazz));
        intent.putExtras(bundle);
    }

    public static void injectBundleArguments(Bundle bundle, Class<?> clazz) {
        mergeBundle(bundle, buildClassArguments(clazz));
    }

    public static Bundle buildClassArguments(Class<?> clazz) {
        Bundle classBundle = new Bundle();

        if (clazz.isAnnotationPresent(ExtraBundles.class)) {
            ExtraBundles bundles = clazz.getAnnotation(ExtraBundles.class);
            // Bundles are added in the order named, with later ones overwriting earlier keys. A
            // name not yet known is created empty and registered.
            for (String bundleName : bundles.names()) {
                classBundle.putAll(RouterExtras.getOrCreateBundle(bundleName));
            }
        }

        // The __global__ bundle is read without being created and only fills keys that no named
        // bundle supplied.
        mergeBundle(classBundle, RouterExtras.getBundle(GLOBAL_EXTRA_BUNDLE_NAME));
        return classBundle;
    }

    /**
     * 将source中的不存在于target中的数据合并到target中
     */
    static void mergeBundle(Bundle target, Bundle source) {

        if (source == null || source.isEmpty()) {
            return;
        }

        // Example: target {a:1} and source {a:2, b:3} leave target as {a:1, b:3}.
        Bundle missingEntries = (Bundle) source.clone();
        for (String key : source.keySet()) {
            if (target.containsKey(key)) {
                missingEntries.remove(key);
            }
        }
        // 避免替换传入的Bundle
        target.putAll(missingEntries);
    }
}
