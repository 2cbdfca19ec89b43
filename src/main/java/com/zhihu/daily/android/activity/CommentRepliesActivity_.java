/*
 * Lists the replies to a comment in a sticky-header list whose headers are not pinned. onCreate
 * takes the shared adapter and the notificationType and commentId extras, then sets the layout.
 * a(hasViews) binds the list, adds headerView, attaches the adapter and this activity as the
 * item-click listener, then starts the first load through the base class's loadData.
 * CommentRepliesBuilder puts the two extras into an intent and starts this activity.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.CommentRepliesAdapter;
import com.zhihu.daily.android.stickylistheaders.StickyListHeadersListView;

public final class CommentRepliesActivity_ extends BaseCommentRepliesActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    org.a.a.b.c_2 previousAnnotationHelper = org.a.a.b.c_2.a(this.annotationHelper);
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    // The adapter is obtained before the layout is set, so a(hasViews) can attach it to the list.
    adapter = CommentRepliesAdapter.getInstance(this);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousAnnotationHelper);
    setContentView(R.layout.activity_comment_replies);
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.annotationHelper.a((org.a.a.b.a_2) this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.annotationHelper.a((org.a.a.b.a_2) this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    this.annotationHelper.a((org.a.a.b.a_2) this);
  }

  public static CommentRepliesActivity_.CommentRepliesBuilder createBuilder(Context context) {
    return new CommentRepliesActivity_.CommentRepliesBuilder(context);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Older platforms need the back key routed to onBackPressed()
    if (org.a.a.b_2.a() < android.os.Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void a(org.a.a.b.a_2 hasViews) {
    listView = ((StickyListHeadersListView) hasViews.findViewById(R.id.comment_replies_list_view));
    // Headers scroll with the list instead of staying pinned at the top.
    listView.setAreHeadersSticky(false);
    listView.a(headerView);
    listView.setAdapter(adapter);
    // Passing this means the activity, through its base class, serves as the list's item-click
    // listener.
    listView.setOnItemClickListener(this);
    // loadData runs before callback is assigned, so anything loadData does before it returns sees
    // callback's previous value.
    super.loadData(true, null);
    callback = this;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    Bundle extras_ = intent.getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("notificationType")) {
        // Both extras are read as Serializable and cast to Integer; a missing key keeps the
        // field's previous value.
        notificationType = ((Integer) extras_.getSerializable("notificationType"));
      }
      if (extras_.containsKey("commentId")) {
        commentId = ((Integer) extras_.getSerializable("commentId"));
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Only the fields change here; the list is not reloaded for the new intent.
    readIntentExtras();
  }

  public static final class CommentRepliesBuilder extends org.a.a.a.a_2<CommentRepliesActivity_.CommentRepliesBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public CommentRepliesBuilder(Context context) {
      super(context, CommentRepliesActivity_.class);
    }

    @Override
    public final void a() {
      // Same launch fallback as the other builders: support fragment, framework fragment, Activity
      // for result with request code -1, then a plain startActivity.
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(c, -1);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(c, -1, a);
        } else {
          if (b instanceof Activity) {
            ((Activity) b).startActivityForResult(c, -1, a);
          } else {
            b.startActivity(c, a);
          }
        }
      }
    }

    public final CommentRepliesActivity_.CommentRepliesBuilder setNotificationType(Integer notificationType) {
      // Key names must match the ones readIntentExtras looks up, or the value is ignored on
      // arrival.
      return super.a("notificationType", notificationType);
    }

    public final CommentRepliesActivity_.CommentRepliesBuilder setCommentId(Integer commentId) {
      return super.a("commentId", commentId);
    }
  }
}
