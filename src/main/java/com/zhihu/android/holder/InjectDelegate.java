/*
 * Binds a holder to its view; Injector finds implementations by class name.
 */
package com.zhihu.android.holder;

import android.view.View;

public interface InjectDelegate {
    <SH extends LifecycleViewHolder> void bind(SH vh, View view);
}
