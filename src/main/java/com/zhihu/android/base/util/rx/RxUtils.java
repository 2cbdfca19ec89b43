package com.zhihu.android.base.util.rx;

import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

/**
 * Rx subscriptions kept under an owner and a tag id, so a later call can cancel the one still
 * running under that tag.
 */
public class RxUtils {
    private static final Map<Object, SparseArray<Disposable>> subscriptions = new WeakHashMap<>();

    /**
     * Keeps the subscription made downstream under (owner, tag). With cancelPrevious the one
     * already kept under the tag is disposed first; otherwise it is only replaced.
     */
    public static <T> ObservableTransformer<T, T> bindToTag(Object owner, int tag, boolean cancelPrevious) {
        return upstream -> upstream.doOnSubscribe(disposable -> {
            if (cancelPrevious) {
                cancel(owner, tag);
            }
            put(owner, tag, disposable);
        });
    }

    /**
     * Disposes the subscription kept under (owner, tag), if any.
     */
    public static synchronized void cancel(Object owner, int tag) {
        SparseArray<Disposable> tags = subscriptions.get(owner);
        if (tags == null) {
            return;
        }
        Disposable disposable = tags.get(tag);
        tags.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static synchronized void put(Object owner, int tag, Disposable disposable) {
        SparseArray<Disposable> tags = subscriptions.get(owner);
        if (tags == null) {
            tags = new SparseArray<>();
            subscriptions.put(owner, tags);
        }
        tags.put(tag, disposable);
    }
}
