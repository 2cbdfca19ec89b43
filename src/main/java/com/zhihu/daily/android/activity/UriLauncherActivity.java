/*
 * Turns an incoming link into an in-app action. A VIEW intent is routed by its URI host to a
 * story, section, theme, editor or login screen, or to a saved ActivityLog record, and any other
 * intent opens the main screen. Either way the activity then finishes.
 */
package com.zhihu.daily.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.daily.android.util.AppNavigator;
import com.zhihu.daily.android.model.ActivityLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriLauncherActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();

    if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
      final Uri uri = intent.getData();
      // A URI without a host cannot be routed, so finish here, because the return skips the finish
      // at the end.
      if (uri == null || uri.getHost() == null) {
        this.finish();
        return;
      }
      final List<String> segments = uri.getPathSegments();

      final String host = uri.getHost();
      final String path = uri.getPath();

      // Keeps one value per query name; only the login branch reads it, under next.
      final Map<String, String> arguments = new HashMap<>();
      for (String param : uri.getQueryParameterNames()) {
        arguments.put(param, uri.getQueryParameter(param));
      }

      try {
      // Hosts are compared exactly, so an unknown host matches no branch and the link is dropped.
      if (host.equals("web.example")) {
        // path should be /story/<id>
        if (path.matches("/story/[0-9]+")) {
          // For /story/42 the segments are ["story", "42"], so the id sits at index 1. The regex
          // admits digits only.
          AppNavigator.openStory(this, Integer.parseInt(segments.get(1)));
        }
      } else if (host.equals("story")) {
        // Hosts other than web.example carry the id as the first path segment, e.g. story/42 gives
        // "42".
        AppNavigator.openStory(this, Integer.parseInt(segments.get(0)));
      } else if (host.equals("section")) {
        // For section/7 the segments are ["7"], so the id is 7. An empty path makes get(0) throw,
        // and the catch drops the link.
        int sectionId = Integer.parseInt(segments.get(0));
        SectionActivity_.createIntentBuilder(this)
            .sectionId(sectionId)
            .start();
      } else if (host.equals("theme")) {
        int themeId = Integer.parseInt(segments.get(0));
        ThemeActivity_.intentBuilder(this)
            .themeId(themeId)
            .start();
      } else if (host.equals("editor")) {
        AppNavigator.openEditor(this, Integer.parseInt(segments.get(0)));
      } else if (host.equals("login")) {
        AppNavigator.openLogin(this, arguments.get("next"));
      } else if (host.equals("ignore-activity")) {
        final int activityId = Integer.valueOf(Integer.parseInt(segments.get(0)));
        // Passes the id with the constant 2 to ActivityLog and saves it, opening no screen.
        new ActivityLog(activityId, 2).saveOrUpdate();
      }
      } catch (NumberFormatException | IndexOutOfBoundsException e) {
        // A link without a usable id is dropped; the screen still finishes below.
      }
    } else {
      // A missing or non-VIEW action ends up here.
      startActivity(new Intent(this, BaseMainActivity.class));
    }

    this.finish();
  }
}
