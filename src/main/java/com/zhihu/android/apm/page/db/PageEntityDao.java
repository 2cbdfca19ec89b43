/*
 * Inserts page visibility rows; PageEntityDaoImpl runs each call as one transaction.
 */
package com.zhihu.android.apm.page.db;

public interface PageEntityDao {

    void insert(PageEntity... entities);
}
