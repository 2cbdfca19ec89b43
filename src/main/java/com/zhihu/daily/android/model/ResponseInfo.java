/*
 * Adds no keys beyond the status, error message and debug info inherited from
 * DailyResponseContent.
 */
package com.zhihu.daily.android.model;

public class ResponseInfo extends DailyResponseContent
{
  private static final long serialVersionUID = -5529685111742107006L;
}
