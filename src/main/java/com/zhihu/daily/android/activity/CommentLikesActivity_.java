/*
 * Shows who liked a comment. onCreate takes the shared adapter and the commentId and
 * notificationType extras, then sets the layout. a(hasViews) binds the grid, banner, own-comment
 * view and scroll view, then at once requests the votes for commentId through CommentService, with
 * CommentVotesListener as the listener. CommentLikesBuilder lets callers put those two extras into
 * an intent and start this activity.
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
import android.widget.ScrollView;

import com.zhihu.daily.android.ApiClient;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.CommentLikesAdapter;
import com.zhihu.daily.android.api.service.CommentService;
import com.zhihu.daily.android.request.CommentRequest;
import com.zhihu.daily.android.request.GetVotesCallback;
import com.zhihu.daily.android.view.BannerView;
import com.zhihu.daily.android.view.MyCommentView;
import com.zhihu.daily.android.widget.ExpandableHeightGridView;

public final class CommentLikesActivity_ extends BaseCommentLikesActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    org.a.a.b.c_2 previousAnnotationHelper = org.a.a.b.c_2.a(this.annotationHelper);
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    // The adapter is obtained before the layout is set, so it already exists when a(hasViews)
    // attaches it to the grid.
    adapter = CommentLikesAdapter.getInstance(this);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousAnnotationHelper);
    setContentView(R.layout.activity_comment_likes);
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

  /**
   * Callers chain setCommentId and setNotificationType on the returned builder before starting it.
   */
  public static CommentLikesActivity_.CommentLikesBuilder createBuilder(Context context) {
    return new CommentLikesActivity_.CommentLikesBuilder(context);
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
    likesGridView = (ExpandableHeightGridView) hasViews.findViewById(R.id.comment_likes_girdview);
    banner = (BannerView) hasViews.findViewById(R.id.comment_likes_banner);
    myCommentView = (MyCommentView) hasViews.findViewById(R.id.comment_likes_my_comment);
    scrollView = (ScrollView) hasViews.findViewById(R.id.comment_likes_scrollview);
    // The four lookups above have no null checks, so the layout must contain every id or these
    // calls throw.
    banner.indicatorView.setVisibility(View.GONE);
    likesGridView.setExpanded(true);
    likesGridView.setAdapter(adapter);
    myCommentView.setOnMyCommentViewClickListener(this);
    // The votes request is sent each time the views are bound, using whatever commentId
    // readIntentExtras last stored.
    CommentRequest request = new CommentRequest();
    request.setListener(new CommentVotesListener(this));
    Integer commentId = this.commentId;
    ApiClient.getInstance(this).restAdapter.create(CommentService.class).getVotes(commentId, new GetVotesCallback(request));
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
      if (extras_.containsKey("commentId")) {
        // The extra is read as a Serializable and cast, so the stored value must be an Integer, as
        // the builder setters provide; a missing key keeps the old value.
        commentId = ((Integer) extras_.getSerializable("commentId"));
      }
      if (extras_.containsKey("notificationType")) {
        notificationType = ((Integer) extras_.getSerializable("notificationType"));
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Only the fields are refreshed here; the votes are not fetched again for a new commentId.
    readIntentExtras();
  }

  public static final class CommentLikesBuilder extends org.a.a.a.a_2<CommentLikesActivity_.CommentLikesBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public CommentLikesBuilder(Context context) {
      super(context, CommentLikesActivity_.class);
    }

    @Override
    public final void a() {
      // Launch order: support fragment first, then framework fragment, then an Activity with
      // request code -1, and otherwise a plain startActivity; the support-fragment path is the
      // only one that passes just the intent and the request code.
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

    public final CommentLikesActivity_.CommentLikesBuilder setCommentId(Integer commentId) {
      // Stores commentId under the same key that readIntentExtras reads back.
      return super.a("commentId", commentId);
    }

    public final CommentLikesActivity_.CommentLikesBuilder setNotificationType(Integer notificationType) {
      return super.a("notificationType", notificationType);
    }
  }
}
