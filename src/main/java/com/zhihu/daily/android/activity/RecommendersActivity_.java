/*
 * Subclass of RecommendersActivity that wires state, layout and views and starts loading
 * recommenders for one story. onCreate installs annotationHelper as the current notifier, sets the
 * adapter, reads storyId from the intent, runs the parent onCreate, restores the previous notifier
 * and then sets the layout. Each setContentView override hands this activity to annotationHelper
 * once the layout is in place. The view callback a(hasViews) finds the list, configures it and
 * queues a RecommendersRequest for storyId.
 */
package com.zhihu.daily.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.android.api.http.ApiRequestManager;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.RecommendersAdapterFactory;
import com.zhihu.daily.android.controller.RecommendersRequestListener;
import com.zhihu.daily.android.controller.RecommendersResultHandler;
import com.zhihu.daily.android.request.RecommendersRequest;
import com.zhihu.daily.android.stickylistheaders.StickyListHeadersListView;

public final class RecommendersActivity_
  extends RecommendersActivity
  implements org.a.a.b.a_2, org.a.a.b.b_2
{
  /**
   * One helper per activity; it receives this activity after every setContentView variant.
   */
  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();
  
  public final void onCreate(Bundle savedInstanceState) {
    // The static call returns the value it replaces; that value is restored right after
    // super.onCreate, so the swap covers only the parent's onCreate.
    org.a.a.b.c_2 previousNotifier = org.a.a.b.c_2.a(annotationHelper);
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    adapter = RecommendersAdapterFactory.getInstance(this);
    // Runs before super.onCreate, so storyId is already set when the parent's onCreate runs.
    loadExtras();
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousNotifier);
    setContentView(R.layout.activity_recommenders);
  }
  
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    annotationHelper.a((org.a.a.b.a_2) this);
  }
  
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    annotationHelper.a((org.a.a.b.a_2) this);
  }
  
  public final void setContentView(View view) {
    super.setContentView(view);
    annotationHelper.a((org.a.a.b.a_2) this);
  }
  
  public static RecommendersIntentBuilder createAdapter(Context context) {
    return new RecommendersIntentBuilder(context);
  }
  
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Calls onBackPressed only on the first press (repeat count 0) of key code 4, and only while
    // org.a.a.e.a() is below 5. super.onKeyDown runs afterwards in every case.
    if ((org.a.a.e.a() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public final void a(org.a.a.b.a_2 hasViews) {
    listView = ((StickyListHeadersListView)hasViews.findViewById(R.id.recommenders_list_view));
    getActionBarHelper().getActionBar().setTitle(R.string.title_recommenders);
    // The list gets the adapter made in onCreate; sticky headers are off and taps go to this
    // activity.
    listView.setAdapter(adapter);
    listView.setAreHeadersSticky(false);
    listView.setOnItemClickListener(this);
    RecommendersResultHandler handler = new RecommendersResultHandler();
    handler.setCallback(new RecommendersCallback(this));
    ApiRequestManager manager = requestManager;
    int i = storyId;
    // storyId is the value set by loadExtras, or its earlier value when the intent carried no
    // storyId extra.
    manager.execute(new RecommendersRequest(manager, i), new RecommendersRequestListener(handler));
  }
  
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    // Id 16908332 finishes the activity and reports the item as handled; any other id is left to
    // super.
    if (item.getItemId() == 16908332)
    {
      finish();
    }
    else
    {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
  
  /**
   * Leaves storyId unchanged when there are no extras or no storyId key; for example, an extra of
   * 42 sets storyId to 42.
   */
  private void loadExtras() {
    Bundle extras = getIntent().getExtras();
    if ((extras != null) && (extras.containsKey("storyId"))) {
      storyId = extras.getInt("storyId");
    }
  }
  
  public final void setIntent(Intent intent) {
    super.setIntent(intent);
    // Re-reads storyId whenever a new intent is set; requests already queued are not changed.
    loadExtras();
  }
}
