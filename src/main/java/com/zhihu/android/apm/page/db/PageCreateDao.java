/*
 * Inserts page create-duration rows; PageCreateDaoImpl runs each call as one transaction.
 */
package com.zhihu.android.apm.page.db;

public interface PageCreateDao {

  void insert(PageCreateEntity... entities);
}
