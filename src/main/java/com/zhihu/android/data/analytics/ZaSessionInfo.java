package com.zhihu.android.data.analytics;

import android.content.Context;

import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.AdSource;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.Product;
import com.zhihu.za.proto.User;

import java.util.Collections;
import java.util.Map;

/**
 * The analytics session: holds the tracker that Analytics.init creates and hands the user, device
 * id, experiment info and attributes on to it. The instance exists before init; until then its
 * getters answer null or empty and its setters are dropped.
 */
class ZaSessionInfo {

    private static volatile ZaSessionInfo instance = new ZaSessionInfo(null);

    final AnalyticsTracker tracker;

    private ZaSessionInfo(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    static ZaSessionInfo getInstance() {
        return instance;
    }

    static void init(Context context, String appId, Platform.Type platform, Product.Type product,
                     boolean futureVersion, boolean internalVersion, String channel,
                     long startupTime, AdSource adSource) {
        instance = new ZaSessionInfo(new AnalyticsTracker(context, appId, platform, product, futureVersion,
            internalVersion, channel, startupTime, adSource));
    }

    void setUdid(String deviceId) {
        if (tracker != null) {
            tracker.setUdid(deviceId);
        }
    }

    void setUser(String uid, String peopleId, User.Type userType) {
        if (tracker != null) {
            tracker.setUser(uid, peopleId, userType);
        }
    }

    void setAbInfo(AbInfo abInfo) {
        if (tracker != null) {
            tracker.setAbInfo(abInfo);
        }
    }

    String getCurrentPageId() {
        return tracker == null ? null : tracker.getCurrentPageId();
    }

    Product.Type getProduct() {
        return tracker == null ? null : tracker.getProduct();
    }

    Platform.Type getPlatform() {
        return tracker == null ? null : tracker.getPlatform();
    }

    /**
     * Stores a runtime value that the tracker's shouldSample and Analytics.getRuntimeValues read.
     */
    boolean setAttribute(String key, String value) {
        if (tracker == null) {
            return false;
        }
        synchronized (tracker.cachedValues) {
            tracker.cachedValues.put(key, value);
        }
        return true;
    }

    Map<String, String> getAttributes() {
        return tracker == null ? Collections.<String, String>emptyMap() : tracker.cachedValues;
    }
}
