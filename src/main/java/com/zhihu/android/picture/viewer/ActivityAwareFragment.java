/*
 * A fragment base that runs work only while the fragment is neither detached nor being removed and
 * its activity exists and is not finishing. runWhenActive also moves the work to the main thread
 * through the activity when it is called from another thread.
 */
package com.zhihu.android.picture.viewer;

import android.app.Activity;
import android.os.Looper;

public class ActivityAwareFragment extends com.trello.rxlifecycle3.components.support.RxFragment {
    protected boolean isActivityAlive() {
        if (!isDetached() && !isRemoving() && getActivity() != null) {
            Activity activity = getActivity();
            // getActivity is read again here, so the null check is repeated on the value actually
            // used.
            return activity != null && !activity.isFinishing();
        }

        return false;
    }

    protected void runIfActive(ActivityRunnable runnable) {
        if (isActivityAlive()) {
            runnable.run(getActivity());
        }
    }


    protected void finishActivity() {
        runIfActive(Activity::finish);
    }

    protected void runWhenActive(final Runnable runnable) {
        runIfActive(activity -> runOnUiThread(runnable, activity));
    }

    private static void runOnUiThread(Runnable actual, Activity activity) {
        // On the main thread the work runs at once; otherwise it is posted, and the active check
        // has already happened at call time, not when the post runs.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            actual.run();
        } else {
            activity.runOnUiThread(() -> runNow(actual));
        }
    }

    private static void runNow(Runnable runnable) {
        runnable.run();
    }

    interface ActivityRunnable {
        void run(Activity activity);
    }
}
