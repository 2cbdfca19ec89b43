/*
 * Lists the editors of a theme. onCreate takes the shared adapter and the theme JSON extra, then
 * sets the layout. a(hasViews) binds the list and makes an item click open that editor's page
 * through IntentUtils. It then parses the JSON into a Theme and gives the theme's editor list to
 * the adapter.
 */
package com.zhihu.daily.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.base.util.log.Logger;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.EditorsAdapter;
import com.zhihu.daily.android.model.Editor;
import com.zhihu.daily.android.model.Theme;
import com.zhihu.daily.android.util.IntentUtils;

public final class EditorsActivity_ extends BaseEditorsActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    org.a.a.b.c_2 previousAnnotationHelper = org.a.a.b.c_2.a(this.annotationHelper);
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    // The adapter is obtained before the layout is set, so it exists when a(hasViews) attaches it.
    adapter = EditorsAdapter.getInstance(this);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousAnnotationHelper);
    setContentView(R.layout.activity_editors);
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
    if (org.a.a.b_2.a() < android.os.Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void a(org.a.a.b.a_2 hasViews) {
    listView = ((ListView) hasViews.findViewById(R.id.editors_list_view));
    if (listView != null) {
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The clicked item is cast to Editor, so the adapter must return Editor objects; only
          // the editor's id is passed on.
          IntentUtils.startEditorActivity(EditorsActivity_.this,
              ((Editor) parent.getAdapter().getItem(position)).getId());
        }
      });
    }
    getActionBarDelegate().getActionBar().setTitle(R.string.title_editors);
    // Parsing is skipped for a null or empty themeJson; any exception from parsing, not only
    // IOException, is caught and logged, and theme keeps its previous value.
    if (!TextUtils.isEmpty(themeJson)) {
      try {
        theme = JacksonFactory.getDefaultInstance().fromString(themeJson, Theme.class);
      } catch (Exception e) {
        Logger.log(e);
      }
    }
    listView.setAdapter(adapter);
    // Only the theme's editor list goes to the adapter, assigned right after the adapter is
    // attached; the rest of the parsed Theme stays in the theme field.
    adapter.editors = theme.getEditorList();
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
      if (extras_.containsKey("theme")) {
        // A missing theme key leaves themeJson at its previous value.
        themeJson = extras_.getString("theme");
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // New extras are stored, but themeJson is parsed only during view binding, so the list is not
    // refreshed here.
    readIntentExtras();
  }
}
