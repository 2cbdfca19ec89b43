/*
 * Builds a registry of four default paging holders: load-more progress, load-more end, refresh
 * empty and load-more error. Each holder gets a layout id from Res.LayoutIds and a nested params
 * class, kept in two maps keyed by holder class.
 */
package com.zhihu.android.holder;

import com.zhihu.android.app.ui.fragment.paging.DefaultLoadMoreEndHolder;
import com.zhihu.android.app.ui.fragment.paging.DefaultLoadMoreErrorHolder;
import com.zhihu.android.app.ui.fragment.paging.DefaultLoadMoreProgressHolder;
import com.zhihu.android.app.ui.fragment.paging.DefaultRefreshEmptyHolder;
import com.zhihu.android.resources.Res;

import java.util.HashMap;
import java.util.Map;

public final class HolderRegistry {

    /**
     * Maps each holder class to its layout id taken from Res.LayoutIds.
     */
    private Map<Class<? extends LifecycleViewHolder>, Integer> holderLayouts = new HashMap<>();

    /**
     * Maps each holder class to its nested params class; the values are Class objects, not
     * instances, whatever the map's name suggests.
     */
    private Map<Class<? extends LifecycleViewHolder>, Class> holderFactories = new HashMap<>();

    /**
     * Entries are put in matching pairs, so every holder class that is a key in one map is also a
     * key in the other.
     */
    public HolderRegistry() {
        holderLayouts.put(DefaultLoadMoreProgressHolder.class, Res.LayoutIds.loadMoreProgress);
        holderFactories.put(DefaultLoadMoreProgressHolder.class, DefaultLoadMoreProgressHolder.ProgressParams.class);
        holderLayouts.put(DefaultLoadMoreEndHolder.class, Res.LayoutIds.loadMoreEnd);
        holderFactories.put(DefaultLoadMoreEndHolder.class, DefaultLoadMoreEndHolder.EndParams.class);
        holderLayouts.put(DefaultRefreshEmptyHolder.class, Res.LayoutIds.refreshEmpty);
        holderFactories.put(DefaultRefreshEmptyHolder.class, DefaultRefreshEmptyHolder.EmptyParams.class);
        holderLayouts.put(DefaultLoadMoreErrorHolder.class, Res.LayoutIds.loadMoreError);
        holderFactories.put(DefaultLoadMoreErrorHolder.class, DefaultLoadMoreErrorHolder.ErrorParams.class);
    }
}
