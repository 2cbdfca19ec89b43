/*
 * Normalizes a log entry and runs it past each registered processor. Missing view id, log type and
 * local increment id get defaults, so later steps never see null there. Then, for each processor,
 * a fresh callback of the processor's model class is created by reflection, and onBefore, the
 * processor and onAfter run in that order.
 */
package com.zhihu.android.za.model;

import android.util.Log;

import com.zhihu.za.proto.ZaLogEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ModelDispatcher {
    private ConcurrentLinkedQueue<ModelProcessor> processors;

    public ModelDispatcher() {
        processors = new ConcurrentLinkedQueue<>();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static final class InstanceHolder {
        private static final ModelDispatcher INSTANCE = new ModelDispatcher();
    }

    public static ModelDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void dispatch(ZaLogEntry entry) {
        if (entry == null || entry.detail == null) {
            Log.e("Za_Model", " null detail , return.");
            return;
        }
        if (entry.detail.view().id == null) {
            entry.detail.view().id = 0;
        }
        if (entry.log_type == null) {
            entry.log_type = ZaLogEntry.LogType.Unknown;
        }
        if (entry.local_increment_id == null) {
            entry.local_increment_id = 0;
        }
        for (ModelProcessor processor : processors) {
            // A processor without a model class throws and ends the whole dispatch, so processors
            // later in the queue are skipped for this entry.
            if (processor.modelClass == null) {
                throw new IllegalArgumentException(" model class type need to be set first.");
            }
            try {
                // newInstance needs an accessible no-argument constructor; if instantiation fails,
                // the error is logged and only this processor is skipped.
                final ModelCallback instance = (ModelCallback) processor.modelClass.newInstance();
                instance.onBefore(entry);
                processor.process(instance);
                instance.onAfter(entry);
            } catch (InstantiationException e) {
                Log.e("Za_Model", "error while new instance. ", e);
            } catch (IllegalAccessException e) {
                Log.e("Za_Model", "error while new instance. ", e);
            }
        }
    }


}
