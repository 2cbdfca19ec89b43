package com.zhihu.android.data.analytics.binding;

/**
 * Something bound to the element a log builder records (LogBuilder.addElementBindings).
 */
public interface ElementBinding {
}
