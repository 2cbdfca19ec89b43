/*
 * Lazily creates a process-wide singleton and a shared Realm configuration for analytics storage,
 * each created once under the class lock with double-checked initialisation. The configuration
 * uses its own file name and limits the schema to the ZALog model through a library module.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.android.data.analytics.module.ZALog;

import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;

/**
 * Analytics realm manager
 * Realm configuration
 */

class ZaRealmManager {
    private static ZaRealmManager instance;
    private static RealmConfiguration configuration;

    private ZaRealmManager() {
    }

    static public ZaRealmManager getInstance(){
        if (instance == null){
            synchronized (ZaRealmManager.class){
                if (instance == null) {
                    instance = new ZaRealmManager();
                }
            }
        }
        return instance;
    }

    static RealmConfiguration getConfiguration(){
        if (configuration == null){
            synchronized (ZaRealmManager.class){
                if (configuration == null) {
                    // Because the file is deleted whenever a migration is needed, changing the
                    // schema away from version 1 discards stored ZALog records instead of
                    // migrating them.
                    configuration = new RealmConfiguration.Builder()
                            .name("zhihu_analytics_realm_instance.realm")
                            .schemaVersion(1)
                            .modules(new ZhihuAnalyticsModule())
                            .deleteRealmIfMigrationNeeded()
                            .build();
                }
            }
        }
        return configuration;
    }


    /**
     * Library module that restricts this Realm's schema to ZALog alone, keeping other model
     * classes out of this file.
     */
    @RealmModule(classes = {ZALog.class}, library = true)
    private static class ZhihuAnalyticsModule {
    }
}
