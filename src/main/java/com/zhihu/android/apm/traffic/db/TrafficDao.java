/*
 * Declares one batched insert of traffic records of any count.
 */
package com.zhihu.android.apm.traffic.db;

public interface TrafficDao {

    void insert(TrafficEntity... trafficEntities);
}
