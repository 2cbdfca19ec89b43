/*
 * Declares one batched insert of fluency records, taking any number of entities.
 */
package com.zhihu.android.apm.smoother.db;

public interface FluencyDao {

    void insert(FluencyEntity... entities);
}
