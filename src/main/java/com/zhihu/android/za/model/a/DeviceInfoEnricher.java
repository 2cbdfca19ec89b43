/*
 * Writes the shared IMEI into an entry's device section only when the extra section, the device
 * section and a non-empty IMEI are all present; otherwise the entry is left as it is.
 */
package com.zhihu.android.za.model.a;

import android.content.Context;
import android.text.TextUtils;

import com.zhihu.android.za.model.CommonParams;
import com.zhihu.za.proto.ZaLogEntry;

class DeviceInfoEnricher {
    static void enrich(ZaLogEntry basicLog, Context context) {
        if (basicLog.extra == null) {
            return;
        }
        if (!TextUtils.isEmpty(CommonParams.imei)
                && basicLog.extra.device != null) {
            basicLog.extra.device.imei = CommonParams.imei;
        }
    }
}
