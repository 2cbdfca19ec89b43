/*
 * IntentService that, on each start, logs the start, runs the uploader's periodic task on its
 * worker thread, then passes itself to ServiceScheduler.schedule.
 */
package com.zhihu.android.data.analytics;

import android.app.IntentService;
import android.content.Intent;

import com.zhihu.android.data.analytics.AnalyticsLog;

/**
 * 周期性执行的任务放到 service 里进行
 */
public class ZAPeriodicExecuteService extends IntentService {

    public ZAPeriodicExecuteService() {
        super(ZAPeriodicExecuteService.class.getName());
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        AnalyticsLog.log("startService");

        AnalyticsUploader.getInstance().executePeriodicTask();
        ServiceScheduler.schedule(this);
    }
}
