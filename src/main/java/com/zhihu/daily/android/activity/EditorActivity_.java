/*
 * Shows one editor's profile as a web page. onCreate reads the editorId extra and sets the layout.
 * a(hasViews) binds the WebView, sets the action bar title and builds the profile URL from
 * editorId. It then enables DOM storage and JavaScript, installs the base class's
 * EditorWebViewClient and loads the page. EditorBuilder sets the editorId extra and starts this
 * activity.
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
import android.webkit.WebView;

import com.zhihu.daily.android.R;

public final class EditorActivity_ extends BaseEditorActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    org.a.a.b.c_2 previousAnnotationHelper = org.a.a.b.c_2.a(this.annotationHelper);
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    // editorId has to be read before the layout is set, because the URL is built from it during
    // view binding.
    readIntentExtras();
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousAnnotationHelper);
    setContentView(R.layout.activity_editor);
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

  public static EditorActivity_.EditorBuilder createBuilder(Context context) {
    return new EditorActivity_.EditorBuilder(context);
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
    webView = ((WebView) hasViews.findViewById(R.id.editor_webview));
    getActionBarDelegate().getActionBar().setTitle(R.string.title_editor);
    // A missing editorId falls back to 0, so the path gets "0" rather than "null"; for example,
    // editorId 42 fills %s with "42".
    if (editorId == null) {
      editorId = 0;
    }
    String url = String.format("https://news.example/api/4/editor/%s/profile-page/android", editorId);
    // Settings and the client are applied before loadUrl, so the first page load already uses
    // them.
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new BaseEditorActivity.EditorWebViewClient(this));
    webView.loadUrl(url);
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
      if (extras_.containsKey("editorId")) {
        // The extra is cast to Integer; when the key is absent, editorId keeps its previous value
        // and may stay null until the fallback above.
        editorId = ((Integer) extras_.getSerializable("editorId"));
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // The page is not reloaded here; a new editorId takes effect only when the views are bound
    // again.
    readIntentExtras();
  }

  public static final class EditorBuilder extends org.a.a.a.a_2<EditorActivity_.EditorBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public EditorBuilder(Context context) {
      super(context, EditorActivity_.class);
    }

    @Override
    public final void a() {
      // Tries the support fragment, then the framework fragment, then an Activity for result with
      // request code -1, and otherwise a plain startActivity.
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

    public final EditorActivity_.EditorBuilder setEditorId(Integer editorId) {
      // Stores the id under the key that readIntentExtras reads.
      return super.a("editorId", editorId);
    }
  }
}
