package com.zhihu.android.data.analytics.binding;

/**
 * The binding Analytics attaches to every new monitor builder when one is set.
 */
public class MonitorElementBinding implements ElementBinding {
}
