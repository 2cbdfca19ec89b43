/*
 * Copies the shared identifiers and sync timestamps from CommonParams into an entry's base id and
 * time sections, skipping whichever section is absent.
 */
package com.zhihu.android.za.model.a;

import android.content.Context;
import android.text.TextUtils;

import com.zhihu.android.cloudid.CloudIDHelper;
import com.zhihu.za.proto.ZaLogEntry;

class BaseInfoEnricher {

    static void enrich(ZaLogEntry basicLog, Context context) {
        // Entries with no base section are left unchanged.
        if (basicLog.base == null) {
            return;
        }
        if (basicLog.base.id != null) {
            // The cloud id and the local client id are always overwritten, even when the source is
            // null; the runtime and shumeng ids are copied only when non-empty, so an empty value
            // keeps whatever the entry already had.
            basicLog.base.id.client_id = CloudIDHelper.getInstance().getCloudId(context);
            basicLog.base.id.local_client_id = (com.zhihu.android.za.model.CommonParams.localClientId);
            if (!TextUtils.isEmpty(com.zhihu.android.za.model.CommonParams.runtimeId)) {
                basicLog.base.id.runtime_id = com.zhihu.android.za.model.CommonParams.runtimeId;
            }
            if (!TextUtils.isEmpty(com.zhihu.android.za.model.CommonParams.shumengDeviceId)) {
                basicLog.base.id.shumeng_device_id = com.zhihu.android.za.model.CommonParams.shumengDeviceId;
            }
        }
        if (basicLog.base.time != null) {
            // Timestamps are copied only once they are set, so before any sync the entry keeps its
            // own values.
            if (com.zhihu.android.za.model.CommonParams.serverSyncTimestamp != null) {
                basicLog.base.time.server_sync_timestamp = com.zhihu.android.za.model.CommonParams.serverSyncTimestamp;
            }
            if (com.zhihu.android.za.model.CommonParams.clientSyncTimestamp != null) {
                basicLog.base.time.client_sync_timestamp = com.zhihu.android.za.model.CommonParams.clientSyncTimestamp;
            }
        }
    }
}
