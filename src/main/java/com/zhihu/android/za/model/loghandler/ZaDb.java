/*
 * Room database exposing one DAO for the stored log rows.
 */
package com.zhihu.android.za.model.loghandler;

import androidx.room.RoomDatabase;

public abstract class ZaDb extends RoomDatabase {
    public abstract ZaLogDao logDao();
}
