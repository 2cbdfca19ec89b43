/*
 * Declares one batched insert of background traffic records of any count.
 */
package com.zhihu.android.apm.traffic.db;

public interface BackgroundTrafficDao {

    void insert(BackgroundTrafficEntity... backgroundTrafficEntities);
}
