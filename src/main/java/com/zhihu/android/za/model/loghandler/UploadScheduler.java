/*
 * Throttles and runs uploads: requestUpload checks the gate, then runs every uploader in turn on
 * an RxJava io thread. The uploading flag and lastUploadTime are shared between that gate and the
 * background run. The run clears the flag and stamps the time in finally, even after an error.
 */
package com.zhihu.android.za.model.loghandler;

import android.content.Context;
import android.util.Log;

import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

class UploadScheduler {

    List<LogUploader> uploaders;
    AtomicBoolean uploading;
    volatile long lastUploadTime;


    private static final class InstanceHolder {
        private static final UploadScheduler INSTANCE = new UploadScheduler();
    }

    static UploadScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UploadScheduler() {
        uploading = new AtomicBoolean(false);
        uploaders = new ArrayList<>();
        // General entries use the Unknown type and monitoring entries use the Monitor type;
        // uploads run in the order listed here.
        uploaders.add(new LogUploader("https://log-collector.example/api/v2/za", ZaLogEntry.LogType.Unknown));
        uploaders.add(new LogUploader("https://log-collector.example/api/v2/apm", ZaLogEntry.LogType.Monitor));
    }

    public void requestUpload(Context context) {
        if (!shouldUpload()) {
            return;
        }
        Completable.fromRunnable(this::uploadAll)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void uploadAll() {
        try {
            for (LogUploader uploader : uploaders) {
                uploader.upload();
            }
        } catch (Exception e) {
            Log.e("ZA:Model", "error while uploading.", e);
        } finally {
            lastUploadTime = System.currentTimeMillis();
            uploading.set(false);
        }
    }

    // At most one upload per minute, and never two at once.
    boolean shouldUpload() {
        // lastUploadTime starts at 0, so the first request passes; the time is checked before the
        // flag, so a throttled request never claims it. The time is taken when a run ends, so a
        // run that finishes at t blocks a request at t+30s.
        return System.currentTimeMillis() - lastUploadTime > 60000L
                && uploading.compareAndSet(false, true);
    }
}
