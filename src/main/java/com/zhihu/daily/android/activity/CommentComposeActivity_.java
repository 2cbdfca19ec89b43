/*
 * Builds the comment compose screen for a story. onCreate loads the four share-button drawables
 * and copies the comment and news JSON extras into fields, then sets the layout. The view-binding
 * method a(hasViews) wires the two share buttons, parses the JSON into story and comment, and sets
 * the title. The done menu action later reads the shareToSina and shareToTencent flags that those
 * buttons flip, the isSending guard, and the parsed story and comment, then posts the comment
 * through CommentService. Authorization results for the two networks come back through
 * onActivityResult.
 */
package com.zhihu.daily.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Joiner;
import com.zhihu.android.base.util.log.Logger;
import com.zhihu.daily.android.ApiClient;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.WeiboBindCallback;
import com.zhihu.daily.android.api.service.CommentService;
import com.zhihu.daily.android.model.Comment;
import com.zhihu.daily.android.model.Story;
import com.zhihu.daily.android.request.CommentRequest;
import com.zhihu.daily.android.request.CreateCommentCallback;
import com.zhihu.daily.android.request.TencentBindRequest;
import com.zhihu.daily.android.social.WeiboAuthHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommentComposeActivity_ extends BaseCommentComposeActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The returned object is kept and passed back to the same static call once super.onCreate
    // returns, so the base class's onCreate runs between the two calls.
    org.a.a.b.c_2 previousAnnotationHelper = org.a.a.b.c_2.a(this.annotationHelper);
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    Resources resources_ = this.getResources();
    // Drawables and intent extras are filled in before super.onCreate runs, so they are already
    // set while the base class's onCreate executes.
    this.sinaCancelDrawable = resources_.getDrawable(R.drawable.btn_comment_share_to_sina_cancel);
    this.sinaDrawable = resources_.getDrawable(R.drawable.btn_comment_share_to_sina);
    this.tencentDrawable = resources_.getDrawable(R.drawable.btn_comment_share_to_tencent);
    this.tencentCancelDrawable = resources_.getDrawable(R.drawable.btn_comment_share_to_tencent_cancel);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousAnnotationHelper);
    // The layout is set only after that bracket closes; each setContentView override then passes
    // this activity to annotationHelper.a once the layout is inflated.
    setContentView(R.layout.activity_comment_compose);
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

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Older platforms need the back key routed to onBackPressed()
    if (org.a.a.b_2.a() < 5) {
      // A repeat count of zero means only the first event of a held back key calls onBackPressed;
      // the event is still passed on to super.onKeyDown afterwards.
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void a(org.a.a.b.a_2 hasViews) {
    // Views are looked up on hasViews, so the given object must already hold a layout with these
    // ids; a missing button leaves its field null, and its listener is then skipped.
    sinaWeiboButton = (ImageView) hasViews.findViewById(R.id.comment_share_to_sina_weibo_button);
    editText = (EditText) hasViews.findViewById(R.id.comment_compose_editor);
    tencentWeiboButton = (ImageView) hasViews.findViewById(R.id.comment_share_to_tencent_weibo_button);
    if (tencentWeiboButton != null) {
      tencentWeiboButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public final void onClick(View view) {
          BaseCommentComposeActivity activity = CommentComposeActivity_.this;
          // With no bound Tencent account, a click starts Tencent authorization instead, and
          // shareToTencent is left unchanged.
          if (activity.account.isBindTencentWeibo()) {
            // Toggle sharing to Tencent Weibo and swap the button image
            if (activity.tencentWeiboButton.getDrawable().getConstantState().equals(activity.tencentDrawable.getConstantState())) {
              activity.tencentWeiboButton.setImageDrawable(activity.tencentCancelDrawable);
            } else {
              activity.tencentWeiboButton.setImageDrawable(activity.tencentDrawable);
            }
            // The image and the flag change together on each click, so both must start in matching
            // states for the image to reflect the flag.
            activity.shareToTencent = !activity.shareToTencent;
          } else {
            WeiboAuthHelper.getInstance(activity).authorizeTencent(new WeiboBindCallback(activity));
          }
        }
      }
      );
    }
    if (sinaWeiboButton != null) {
      sinaWeiboButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public final void onClick(View view) {
          BaseCommentComposeActivity activity = CommentComposeActivity_.this;
          // Same toggle as the Tencent button; with no bound Sina account, Sina authorization
          // starts and shareToSina keeps its value.
          if (activity.account.isBindSinaWeibo()) {
            // Toggle sharing to Sina Weibo and swap the button image
            if (activity.sinaWeiboButton.getDrawable().getConstantState().equals(activity.sinaDrawable.getConstantState())) {
              activity.sinaWeiboButton.setImageDrawable(activity.sinaCancelDrawable);
            } else {
              activity.sinaWeiboButton.setImageDrawable(activity.sinaDrawable);
            }
            activity.shareToSina = !activity.shareToSina;
          } else {
            WeiboAuthHelper.getInstance(activity).authorizeSina(new WeiboBindCallback(activity));
          }
        }
      }
      );
    }
    // Clearing isSending here makes the done action usable again each time the views are bound.
    isSending = false;
    // newsJson and commentJson were filled by readIntentExtras during onCreate; a parse failure is
    // logged and leaves story or comment at its previous value.
    if (newsJson != null) {
      try {
        story = JacksonFactory.getDefaultInstance().fromString(newsJson, Story.class);
      } catch (IOException e) {
        Logger.log(e);
      }
    }
    if (commentJson != null) {
      try {
        comment = JacksonFactory.getDefaultInstance().fromString(commentJson, Comment.class);
      } catch (IOException e) {
        Logger.log(e);
      }
    }
    if (comment != null) {
      // A reply's title is a fixed prefix followed by the replied-to author's name; a new comment
      // uses the string resource instead.
      getActionBarDelegate().getActionBar().setTitle("\u56de\u590d" + comment.getAuthorName());
    } else {
      getActionBarDelegate().getActionBar().setTitle(R.string.title_comment_compose);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.comment_compose, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_comment_compose_done: {
        String content = editText.getText().toString();
        // Empty text, or a send already in flight, makes the action do nothing, though it still
        // returns true as handled.
        if (!TextUtils.isEmpty(content) && !isSending) {
          progressDialog = ProgressDialog.show(this, "", "");
          progressDialog.setCancelable(true);
          // isSending is set before the request starts, so further taps during the send fall into
          // the guard above.
          isSending = true;
          // replyToId stays null for a new comment; it is sent as reply_to only when it is
          // non-null and non-zero.
          Integer replyToId = null;
          if (comment != null) {
            replyToId = comment.getId();
          }
          CommentRequest request = new CommentRequest();
          request.setListener(new CommentComposeListener(this));
          Integer storyId = story.getId();
          boolean shareToSina = this.shareToSina;
          boolean shareToTencent = this.shareToTencent;
          // Example: both flags true gives the list sina, tencent, joined as "sina,tencent"; only
          // Tencent gives "tencent"; neither gives an empty string, and share_to is then left out
          // of params.
          List<String> shareTargets = new ArrayList<>();
          if (shareToSina) {
            shareTargets.add("sina");
          }
          if (shareToTencent) {
            shareTargets.add("tencent");
          }
          String shareTo = Joiner.on(',').join(shareTargets);
          Map<String, Object> params = new HashMap<>();
          params.put("content", content);
          if (!TextUtils.isEmpty(shareTo)) {
            params.put("share_to", shareTo);
          }
          if (replyToId != null && replyToId.intValue() != 0) {
            params.put("reply_to", replyToId);
          }
          // The CommentRequest that carries CommentComposeListener is wrapped in the
          // CreateCommentCallback passed to createComment for storyId.
          ApiClient.getInstance(this).restAdapter.create(CommentService.class).createComment(storyId, params, new CreateCommentCallback(request));
        }
        return true;
      }
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  private void readIntentExtras() {
    // Only keys present in the extras overwrite the fields; a missing key keeps the previous
    // value, and null extras change nothing.
    Intent intent = getIntent();
    Bundle extras_ = intent.getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("comment")) {
        commentJson = extras_.getString("comment");
      }
      if (extras_.containsKey("news")) {
        newsJson = extras_.getString("news");
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading the extras updates commentJson and newsJson, but they are parsed only in
    // a(hasViews), so this call alone leaves story and comment unchanged.
    readIntentExtras();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Tencent Weibo authorization result
      case 10002: {
        String accessToken = com.tencent.weibo.sdk.android.a.a.c_2.a(this, "ACCESS_TOKEN");
        // Binding starts only for a non-empty token; an empty or null result ends the case without
        // any request.
        if (!TextUtils.isEmpty(accessToken)) {
          TencentBindRequest bindRequest = new TencentBindRequest();
          bindRequest.setListener(new TencentBindListener(this));
          bindRequest.bind(this, accessToken);
        }
        break;
      }
      // Sina Weibo SSO authorization result
      case 32973:
        // The stored Sina handler is given the request code saved in WeiboAuthHelper rather than
        // requestCode, and only when a handler exists.
        if (WeiboAuthHelper.sinaSsoHandler != null) {
          WeiboAuthHelper.sinaSsoHandler.authorizeCallBack(WeiboAuthHelper.sinaRequestCode, resultCode, data);
        }
        break;
      default:
        break;
    }
  }
}
