/*
 * Base for report sections made from thread data. A subclass supplies getInfo, which collect
 * returns unchanged, and it can format threads and frames with the two helpers.
 */
package com.zhihu.android.apm.stack;

import com.zhihu.android.apm.core.Collector;

/**
 * A report section built from thread information.
 */
public abstract class InfoProvider implements Collector {

    public abstract String getInfo();

    @Override
    public String collect() {
        return getInfo();
    }

    protected String dumpThread(Thread thread) {
        return "\"" + thread.getName() + "\" prio=" + thread.getPriority() + " tid=" + thread.getId()
                + " " + thread.getState() + "\n";
    }

    protected String dumpStack(StackTraceElement[] stack) {
        StringBuilder builder = new StringBuilder();
        // A null stack yields an empty string rather than failing.
        if (stack != null) {
            for (StackTraceElement element : stack) {
                builder.append("  at ").append(element).append("\n");
            }
        }
        return builder.toString();
    }
}
