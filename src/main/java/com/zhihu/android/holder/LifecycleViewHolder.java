/*
 * Gives each RecyclerView view holder its own Lifecycle, driven by the window attach and detach of
 * its item view. Attaching runs the onAttach hook and then moves the lifecycle to RESUMED.
 * Detaching pauses it, runs onDetach, then stops it. After each change an optional listener is
 * told. The constructor also asks Injector for a delegate that binds against the item view.
 * Subclasses supply onBind, which bind calls with the item's data.
 */
package com.zhihu.android.holder;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class LifecycleViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleOwner {

    private LifecycleRegistry lifecycleRegistry;
    private ViewHolderListener listener;
    private T data;
    private Context context;

    public LifecycleViewHolder(View itemView) {
        super(itemView);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttach();
                // ON_RESUME comes after onAttach, so observers see RESUMED only once the subclass
                // hook has run. On the first attach the registry passes through CREATED and
                // STARTED on the way.
                getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                if (listener != null) {
                    listener.onViewAttached(LifecycleViewHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // ON_PAUSE comes before onDetach and ON_STOP after it, so the hook runs while the
                // lifecycle is STARTED. A later attach brings it back to RESUMED.
                getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onDetach();
                getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                if (listener != null) {
                    listener.onViewDetached(LifecycleViewHolder.this);
                }
            }
        });
        context = itemView.getContext();
        // The registry starts at INITIALIZED, and this class only ever sends it ON_RESUME,
        // ON_PAUSE and ON_STOP.
        lifecycleRegistry = new LifecycleRegistry(this);

        // 进行注入
        InjectDelegate injectDelegate = Injector.INSTANCE.getDelegate(this);
        // A null delegate means there is nothing to inject, and the step is skipped.
        if (injectDelegate != null) {
            //noinspection unchecked
            injectDelegate.bind(this, itemView);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    final LifecycleRegistry getLifecycleRegistry() {
        return lifecycleRegistry;
    }

    final void setListener(ViewHolderListener listener) {
        this.listener = listener;
    }

    /**
     * data binding.
     *
     * @param data the data
     */
    protected abstract void onBind(T data);

    /**
     * view attached to window
     */
    protected void onAttach() {

    }

    /**
     * view detached from window
     */
    protected void onDetach() {

    }

    /**
     * the view is recycled
     */
    protected void onRecycle() {

    }

    /**
     * check this view holder is recyclable or not
     *
     * @return true if it is recyclable
     */
    protected boolean isHolderRecyclable() {
        return false;
    }

    /**
     * stores the current data
     *
     * @param data the data
     */
    protected final void setData(T data) {
        this.data = data;
    }

    // get current context
    protected final Context getContext() {
        return context;
    }

    public interface ViewHolderBinder<SH extends LifecycleViewHolder> {
        void bind(SH sh);
    }

    /**
     * The default ignores payloads and does a full rebind through onBind; overriding it allows
     * partial updates.
     */
    protected void bind(T data, List<Object> payloads) {
        onBind(data);
    }
}
