/*
 * Holds one model and one view in public fields; bind sets both, and unbind sets both back to
 * null.
 */
package com.zhihu.android.library.sharecore.imageshare.base;

public abstract class ModelViewBinder<M, V> {
    public M model;
    public V view;

    public void bind(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public void unbind() {
        this.view = null;
        this.model = null;
    }
}
