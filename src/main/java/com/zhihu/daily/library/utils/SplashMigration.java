/*
 * Upgrades the stored splash schema: from version 1 it adds a clickTracks list of RealmString to
 * Creative, and other old versions are left unchanged.
 */
package com.zhihu.daily.library.utils;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class SplashMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        Log.d("for_test", "old realm version: " + oldVersion);
        if (oldVersion == 1) {
            schema.get("Creative")
                  .addRealmListField("clickTracks", schema.get("RealmString"));

        }
    }

    @Override
    public boolean equals(Object o) {
        // All instances compare equal, so configurations holding different instances still match.
        return o instanceof SplashMigration;
    }
}
