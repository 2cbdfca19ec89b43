/*
 * Lets a caller obtain a tab adapter, after checking that one exists.
 */
package com.zhihu.android.app.callback;

import com.zhihu.android.app.ui.widget.adapter.tab.TabAdapter;

public interface AdapterProvider {
    TabAdapter getAdapter();

    boolean hasAdapter();
}
