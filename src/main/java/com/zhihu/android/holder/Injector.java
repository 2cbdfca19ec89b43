/*
 * A single-instance enum that finds an InjectDelegate for each holder class by reflection. It
 * loads the class named after the holder with $InjectDelegateImpl appended and caches the
 * instance, or null if that fails.
 */
package com.zhihu.android.holder;

import java.util.HashMap;
import java.util.Map;

public enum Injector {

    INSTANCE;

    private Map<Class<? extends LifecycleViewHolder>, InjectDelegate> delegates;

    /**
     * 按 holder 类名加载生成的 $InjectDelegateImpl，结果（包括加载失败的 null）会被缓存
     */
    public <T extends LifecycleViewHolder> InjectDelegate getDelegate(T holder) {
        if (delegates == null) {
            delegates = new HashMap<>();
        }
        // Uses containsKey rather than a null check, so a cached null from an earlier failed load
        // returns at once and reflection is not retried.
        if (delegates.containsKey(holder.getClass())) {
            return delegates.get(holder.getClass());
        }
        try {
            InjectDelegate delegate = (InjectDelegate) Class.forName(holder.getClass()
                    .getName() + "$InjectDelegateImpl")
                    .newInstance();
            delegates.put(holder.getClass(), delegate);
            return delegate;
        } catch (Exception e) {
            delegates.put(holder.getClass(), null);
            return null;
        }
    }

}
