/*
 * Provides a lazily created singleton and a shared Realm configuration for launch-ad storage, plus
 * a helper that runs a synchronous transaction on a freshly opened Realm. Both static fields are
 * volatile and are set once under the class lock with double-checked locking. The configuration
 * uses its own file at schema version 3, limits the schema to the three launch-ad model classes,
 * and deletes the file instead of migrating when the schema changes.
 */
package com.zhihu.android.sdk.launchad;

import com.zhihu.android.sdk.launchad.model.LaunchAdInfo;
import com.zhihu.android.sdk.launchad.model.LaunchImage;
import com.zhihu.android.sdk.launchad.model.RealmString;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;

public class LaunchAdRealmManager {
    private static volatile LaunchAdRealmManager instance;
    private static volatile RealmConfiguration configuration;

    private LaunchAdRealmManager() {
    }

    static public LaunchAdRealmManager getInstance(){
        if (instance == null){
            synchronized (LaunchAdRealmManager.class){
                if (instance == null) {
                    instance = new LaunchAdRealmManager();
                }
            }
        }
        return instance;
    }

    static public RealmConfiguration getConfiguration(){
        if (configuration == null){
            synchronized (LaunchAdRealmManager.class){
                if (configuration == null) {
                    configuration = new RealmConfiguration.Builder()
                            .name("launch_ad.realm")
                            .schemaVersion(3)
                            .modules(new LaunchAdModule())
                            .deleteRealmIfMigrationNeeded()
                            .build();
                }
            }
        }
        return configuration;
    }

    @RealmModule(
            classes = {
                    LaunchAdInfo.class,
                    RealmString.class,
                    LaunchImage.class
            },
            library = true)
    private static class LaunchAdModule {
    }

    /**
     * Opens a Realm for the calling thread, runs the transaction synchronously, and closes the
     * Realm even when the transaction throws, in which case Realm cancels the transaction and
     * rethrows.
     */
    public static void executeTransaction(Realm.Transaction transaction) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(LaunchAdRealmManager.getConfiguration());
            realm.executeTransaction(transaction);
        } finally {
            // realm stays null if getInstance throws, so only an instance that was actually opened
            // gets closed.
            if (realm != null) {
                realm.close();
            }
        }
    }
}
