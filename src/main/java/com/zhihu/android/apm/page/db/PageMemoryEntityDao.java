/*
 * Batch insert contract for memory snapshots, called by the memory cache's flush.
 */
package com.zhihu.android.apm.page.db;

public interface PageMemoryEntityDao {

    void insert(PageMemoryEntity... entities);

}
