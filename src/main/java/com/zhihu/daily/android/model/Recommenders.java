/*
 * Response model that adds editors, items and item_count to the base fields. Lists are returned as
 * parsed and are null when their key is absent. itemCount comes from its own key and is never
 * checked against items.size().
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

import java.util.List;

public class Recommenders extends DailyResponseContent
{
  @Key("editors")
  List<Editor> editors;
  @Key("items")
  List<RecommenderItem> items;
  @Key("item_count")
  int itemCount;
  
  public List<Editor> getEditors() {
    return editors;
  }
  
  public List<RecommenderItem> getItems() {
    return items;
  }
  
  public int getItemCount() {
    return itemCount;
  }
}
