/*
 * Whenever any broadcast arrives, marks the tracker's network info as stale and flags the device
 * builder's MAC as pending, without reading the intent.
 */
package com.zhihu.android.data.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zhihu.android.data.analytics.builders.DeviceInfoBuilder;

public class AnalyticsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsTracker.networkStale = true;
        DeviceInfoBuilder.macPending = true;
    }
}
