/*
 * Holds one log event. Code in the package fills its fields, then record applies the config's log
 * callback to detail and extra and hands the event to the dispatcher instance.
 */
package com.zhihu.android.za;

import android.util.Log;
import android.view.View;

import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.ExpInfo;
import com.zhihu.za.proto.ExtraInfo;
import com.zhihu.za.proto.StringLogInfo;
import com.zhihu.za.proto.ZaLogEntry;

/**
 * Carries one record's data. After record, the dispatcher reads and mutates detail and extra on
 * another thread.
 */
public class ZaEvent {
    /**
     * logType picks the filtering and building paths in the dispatcher's task.
     */
    ZaLogEntry.LogType logType;
    ExpInfo expInfo;
    StringLogInfo stringLog;
    ExtraInfo extra;
    DetailInfo detail;
    /**
     * view is where the URL tag search starts, and pageView receives the URL tag on page shows.
     */
    View view;
    View pageView;
    /**
     * Used only to drop repeated card-show events with the same id.
     */
    String cardId;

    public ZaEvent() {
    }

    public ZaEvent(DetailInfo detail, ExtraInfo extra) {
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Runs the builder at once on detail and extra, which are null when the no-argument
     * constructor was used.
     */
    public ZaEvent entry(ZaConfig.EntryBuilder builder) {
        builder.build(detail, extra);
        return this;
    }

    /**
     * Before initialization the event is dropped with an error log. Any callback returned by
     * takeLogCallback runs on the calling thread before dispatch.
     */
    public void record() {
        if (!ZaConfig.initialized) {
            Log.e("easyZa", " not init yet.");
            return;
        }
        ZaConfig.EntryBuilder callback = ZaConfig.takeLogCallback();
        if (callback != null) {
            callback.build(detail, extra);
        }
        ZaEventDispatcher.getInstance().dispatch(this);
    }
}
