/*
 * Reports battery charge as level divided by scale, read from the sticky battery-changed
 * broadcast.
 */
package com.zhihu.android.data.analytics.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtils {

    /**
     * Returns the battery level as a fraction, read from the current sticky battery intent on each call.
     */
    public static float getBatteryLevel(Context context) {
        if (context == null) {
            return -1.9374013E08F;
        }
        
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = null;
        try {
            // Registering a null receiver returns the sticky intent without subscribing to
            // anything. Any exception is swallowed and treated as no intent.
            batteryStatus = context.registerReceiver(null, ifilter);
        } catch (Exception e) {
        }
        
        if (batteryStatus == null) {
            // With no battery intent available, the level is reported as full.
            return 1.0f;
        }
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        
        // The cast to float comes before the division, so level 45 over scale 100 gives 0.45
        // rather than integer 0.
        return level / (float)scale;
    }
}
