/*
 * Holds, for one view holder type, its holder class, the data class it binds, its layout id and
 * binder, plus the data item attached through setData, the only field the shown methods can
 * change.
 */
package com.zhihu.android.holder;

class HolderInfo {

    private Class<? extends LifecycleViewHolder> holderClass;
    private Class<?> dataClass;

    private int layoutId;

    private LifecycleViewHolder.ViewHolderBinder factory;

    private Object data;

    Class<? extends LifecycleViewHolder> getHolderClass() {
        return holderClass;
    }

    Class<?> getDataClass() {
        return dataClass;
    }

    int getLayoutId() {
        return layoutId;
    }

    LifecycleViewHolder.ViewHolderBinder getFactory() {
        return factory;
    }

    Object getData() {
        return data;
    }

    void setData(Object object) {
        this.data = object;
    }
}
