/*
 * Turns the frame counts from ChoreographerMonitor into fluency records for the page on screen, or
 * hands them to a FluencySampleListener instead when one is set. The single instance owns its
 * ChoreographerMonitor, and start and stop pass straight through to it.
 */
package com.zhihu.android.apm.smoother;

import com.zhihu.android.apm.log.AppLog;
import com.zhihu.android.apm.page.PageTracker;
import com.zhihu.android.apm.smoother.db.FluencyCacheManager;
import com.zhihu.android.apm.smoother.db.FluencyEntity;

/**
 * Collects frames-per-second samples and stores them for the current page,
 * unless a sample listener is set.
 */
public class FluencyMonitor {

    public interface FluencySampleListener {
        /**
         * On receive frames-per-second values
         *
         * @param timeMills the time of sample completed
         * @param frames    sampled frames
         */
        void onSample(long timeMills, short frames);
    }

    private final ChoreographerMonitor frameMonitor;
    private FluencySampleListener listener;

    public static FluencyMonitor getInstance() {
        return InstanceHolder.instance;
    }

    private FluencyMonitor() {
        frameMonitor = new ChoreographerMonitor();
        // Runs on the work looper each time a window is reported. The timestamp is taken when the
        // report arrives, not when the window began, and a non-null listener replaces storage
        // entirely.
        frameMonitor.setListener(frames -> {
            long now = System.currentTimeMillis();
            if (listener != null) {
                listener.onSample(now, frames);
            } else {
                saveFluency(now, frames);
            }
        });
    }

    public void start() {
        frameMonitor.start();
    }

    public void stop() {
        frameMonitor.stop();
    }

    private void saveFluency(long time, int frames) {
        long pageId = PageTracker.getInstance().getCurrentPageId();
        // An id of zero or below is treated as invalid, so the sample is dropped rather than
        // stored without a page.
        if (pageId <= 0) {
            AppLog.logDebug("On save fps, page id is invalid, discard!");
            return;
        }
        FluencyEntity fluency = new FluencyEntity();
        fluency.setPageId(pageId);
        fluency.setTimestamp(time);
        fluency.setFps(frames);
        AppLog.logDebug("Fluency entity insert to db:" + fluency);
        // Goes to the fluency cache rather than straight to the database; when the record is
        // written depends on that cache.
        FluencyCacheManager.getInstance().add(fluency);
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call, which also builds the ChoreographerMonitor and
         * posts its main-looper setup.
         */
        private static FluencyMonitor instance = new FluencyMonitor();
    }
}
