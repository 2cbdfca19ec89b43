/*
 * Runs the base-info pass and then the device-info pass on one entry; they touch separate
 * sections, so their order does not change the result.
 */
package com.zhihu.android.za.model.a;

import android.content.Context;

import com.zhihu.za.proto.ZaLogEntry;

public class ZaLogEnricher {
    public static void enrichEntry(ZaLogEntry basicLog, Context context) {
        BaseInfoEnricher.enrich(basicLog, context);
        DeviceInfoEnricher.enrich(basicLog, context);
    }
}
