/*
 * Collects main-thread diagnostics: captureMainThread snapshots the main looper thread's stack,
 * getInfo joins the thread's current state with that snapshot using the base class's dump helpers,
 * and getCallerLocation picks the first frame outside platform and library packages.
 * captureMainThread must run first; otherwise getCallerLocation logs and returns null.
 */
package com.zhihu.android.apm.stack;

import android.text.TextUtils;
import android.util.Log;

import com.zhihu.android.apm.core.ApmContext;

/**
 * 收集主线程信息 +main thread状态 +main thread thread dump
 */
public class MainThreadInfoProvider extends InfoProvider {

    private StackTraceElement[] mainStack;

    /**
     * Matched with startsWith, so "android" also hides "androidx.core.Foo", while
     * "com.example.Foo" is kept.
     */
    private static final String[] ignoredPrefixes = {
            "android",
            "java",
            "com.android",
            "dalvik",
            "junit",
            "org.apache",
            "org.json",
            "org.w3c",
            "org.xml",
            "com.google",
            "sun.misc",
    };

    @Override
    public String getInfo() {

        return buildInfo().toString();
    }

    public String getCallerLocation() {
        if (mainStack != null && mainStack.length > 0) {
            // The top frame is the fallback, returned when every frame is null, nameless or
            // ignored.
            String defaultLocation = formatElement(mainStack[0]);
            for (StackTraceElement element : mainStack) {
                if (element == null) {
                    continue;
                }
                String className = element.getClassName();
                if (TextUtils.isEmpty(className) || isIgnored(className)) {
                    continue;
                }
                return formatElement(element);
            }
            return defaultLocation;
        } else {
            Log.i("MainThreadInfoProvider",
                    "StackTraceElement[] mainStack is null! please invoke initThreadStack first!");
        }
        return null;
    }

    public void captureMainThread() {
        this.mainStack = ApmContext.getMainLooper().getThread().getStackTrace();
    }

    private StringBuilder buildInfo() {
        // 收集主线程信息
        final StringBuilder builder = new StringBuilder();
        // Thread state is read now while the stack is the earlier snapshot, so the two can
        // describe different moments.
        builder.append(dumpThread(ApmContext.getMainLooper().getThread()));
        builder.append(dumpStack(mainStack));
        return builder;
    }

    private boolean isIgnored(String className) {
        for (String prefix : ignoredPrefixes) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    // 格式化 className.methodName
    private String formatElement(StackTraceElement element) {
        // Line numbers and file names are left out, so frames in the same method format
        // identically.
        return element.getClassName() + "." + element.getMethodName();
    }
}
