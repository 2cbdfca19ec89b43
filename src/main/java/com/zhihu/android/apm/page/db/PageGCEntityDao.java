/*
 * Batch insert contract for garbage-collection records, called by the GC cache's flush.
 */
package com.zhihu.android.apm.page.db;

public interface PageGCEntityDao {

    void insert(PageGCEntity... entities);

}
