/*
 * Removes the dialog tied to a fragment when that fragment is destroyed, then lets the queue show
 * its head if that head has level 0 or 1.
 */
package com.zhihu.android.dialogqueue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

final class FragmentLifecycleObserver implements LifecycleObserver {
    /**
     * Matched by identity in removeDialogInternal.
     */
    DialogDelegate delegate;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DialogQueue.log("fragment lifecycle onDestroy");
        // Detaches first so this observer receives no further events from the destroyed owner.
        owner.getLifecycle().removeObserver(this);

        DialogQueue.removeDialogInternal(delegate);
        // The limit 1 here sits between the activity observer's 0 and the dismiss callback's 2.
        DialogQueue.peekOneDialogToShow(1);
    }
}
