/*
 * Process-wide holder that builds the Room log database on the first getDatabase call and reuses
 * it until close. The nested Holder class creates the singleton lazily; database creation uses
 * double-checked locking on the class, with the volatile field publishing the built instance to
 * other threads.
 */
package com.zhihu.android.data.analytics.db;

import android.content.Context;

import androidx.room.Room;

public class ZALogDatabaseManager {

    private volatile ZALogDatabase database;

    // Singleton Mode
    private ZALogDatabaseManager() {

    }

    public static ZALogDatabaseManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {

        private static ZALogDatabaseManager instance = new ZALogDatabaseManager();

    }

  /**
   * Get database.
   *
   * @param context Context
   * @return ZALogDatabase
   */
  public final ZALogDatabase getDatabase(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Context should not be null.");
    }

    ZALogDatabase db = database;
    if (db == null) {
      synchronized (ZALogDatabaseManager.class) {
        db = database;
        if (db == null) {
          // Destructive migration drops and recreates the tables when the stored version has no
          // migration path, so stored logs are lost then.
          db = Room.databaseBuilder(context, ZALogDatabase.class, getDatabaseName())
                  .fallbackToDestructiveMigration()
                  .build();
          database = db;
        }
      }

    }
    return db;
  }

    public void close() {
        synchronized (ZALogDatabaseManager.class) {
            if (database != null && database.isOpen()) {
                database.close();
            }

            // Cleared even if it was already closed, so the next getDatabase builds a fresh
            // instance.
            database = null;
        }
    }

    /**
     * Database name.
     *
     * @return String
     */
    protected String getDatabaseName() {
        return "zhihu_analytics_room_instance";
    }

}
