/*
 * Subclass of SharingComposeActivity that copies the sharing text, story id and URL from the
 * launching intent's extras before super.onCreate, then sets the compose layout. Once a layout
 * exists, a(a_2) finds the editor and screenshot checkbox, clears the sending flag and prefills
 * the editor. The menu's done item posts the edited text plus the URL to
 * StoryService.shareToSocial. Once set, the sending flag blocks further posts.
 */
package com.zhihu.daily.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zhihu.daily.android.ApiClientFactory;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.api.service.StoryService;
import com.zhihu.daily.android.controller.SharingController;
import com.zhihu.daily.android.controller.SharingController$5;

import org.a.a.b.a_2;
import org.a.a.b.b_2;
import org.a.a.b.c_2;

import java.util.HashMap;
import java.util.Map;

public final class SharingComposeActivity_ extends SharingComposeActivity
        implements a_2, b_2 {

    private final c_2 injector = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c_2 previousComponentContext = c_2.a(injector);
        c_2.a((b_2) this);
        // Extras are injected before super.onCreate, so the superclass already sees
        // sharingContent, storyId and sharingUrl.
        injectExtras();
        super.onCreate(savedInstanceState);
        c_2.a(previousComponentContext);
        setContentView(R.layout.activity_sharing_compose);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((a_2) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((a_2) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.a((a_2) this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.a.a.b_2.a() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void a(a_2 hasViews) {
        editor = ((EditText) hasViews.findViewById(R.id.sharing_compose_editor));
        screenshotCheckBox = ((CheckBox) hasViews.findViewById(R.id.sharing_compose_checkbox));
        // Resetting sending here lets a freshly bound layout send again. Setting the text needs
        // the EditText found just above.
        sending = false;
        editor.setText(sharingContent);
        editor.requestFocus();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sharing_compose, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        } else {
            if (i == R.id.action_sharing_compose_done) {
                String content = editor.getText().toString();
                // With empty text, or with a send already started, the done item does nothing but
                // still reports itself handled by returning true.
                if ((!TextUtils.isEmpty(content)) && !sending) {
                    sending = true;
                    // The dialog has an empty title and message, and back can dismiss it. Nothing
                    // in this method clears sending on dismissal.
                    progressDialog = ProgressDialog.show(this, "", "");
                    progressDialog.setCancelable(true);

                    // Example: editor text "Good read" and a sharingUrl of U give "Good read U",
                    // so the link always ends the posted text.
                    content = (content + " " + sharingUrl);

                    SharingController controller = new SharingController();
                    controller.setListener(new SharingComposeActivity$1(this));
                    Integer id = storyId;
                    boolean includeScreenshot = screenshotCheckBox.isChecked();
                    // This map is the request body: the story id, the fixed service name "sina",
                    // the final text, and whether the checkbox is ticked. The SharingController$5
                    // wrapper around the controller is passed as the callback.
                    Map<String, Object> params = new HashMap<>();
                    params.put("story_id", id);
                    params.put("service", "sina");
                    params.put("text", content);
                    params.put("include_screenshot", includeScreenshot);
                    ApiClientFactory.getInstance(this).restAdapter.create(StoryService.class)
                            .shareToSocial(params, new SharingController$5(controller));
                }
            } else {
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    private void injectExtras() {

        // Only keys that are present are copied. A missing key, or a null extras bundle, leaves
        // the field's current value unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("sharing_content")) {
                sharingContent = extras.getString("sharing_content");
            }

            if (extras.containsKey("sharing_id")) {
                storyId = extras.getInt("sharing_id");
            }

            if (extras.containsKey("sharing_url")) {
                sharingUrl = extras.getString("sharing_url");
            }

        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reading the extras keeps the fields in step with whichever intent was set last.
        injectExtras();
    }
}
