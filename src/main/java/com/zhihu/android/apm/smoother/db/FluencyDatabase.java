/*
 * Room database type that hands out the DAO for fluency records.
 */
package com.zhihu.android.apm.smoother.db;

import androidx.room.RoomDatabase;

public abstract class FluencyDatabase extends RoomDatabase {
    public abstract FluencyDao fluencyDao();
}
