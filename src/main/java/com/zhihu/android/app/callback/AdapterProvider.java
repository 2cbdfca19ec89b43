package com.zhihu.android.app.callback;

import com.zhihu.android.app.ui.widget.adapter.core.RecyclerAdapter;

/**
 * Callers can check hasAdapter before asking for the adapter.
 */
public interface AdapterProvider {
    RecyclerAdapter getAdapter();

    boolean hasAdapter();
}
