package com.zhihu.android.base.widget;

/**
 * An attribute value resolved by ViewAttrHelper. resolved tells whether a resource was found;
 * value may still be null then.
 */
public class ResolvedAttr<T> {
    public final T value;
    public final boolean resolved;

    public ResolvedAttr(T value, boolean resolved) {
        this.value = value;
        this.resolved = resolved;
    }
}
