package com.zhihu.android.cloudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stands in for the cloud device-id service (the signed device request in cloudid.network is not
 * sent): gives this installation one id, made on first use and kept in the "cloud_id" preferences.
 */
public class CloudIDHelper {
    private volatile String cloudId;

    private CloudIDHelper() {
    }

    private static final class InstanceHolder {
        private static final CloudIDHelper INSTANCE = new CloudIDHelper();
    }

    public static CloudIDHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized String getCloudId(Context context) {
        if (cloudId == null) {
            SharedPreferences prefs = context.getSharedPreferences("cloud_id", Context.MODE_PRIVATE);
            cloudId = prefs.getString("cloud_id", null);
            if (cloudId == null) {
                cloudId = UUID.randomUUID().toString();
                prefs.edit().putString("cloud_id", cloudId).apply();
            }
        }
        return cloudId;
    }
}
