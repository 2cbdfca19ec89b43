/*
 * Extends CommentActivity to show a story's comments in a sticky-header list. onCreate gets the
 * adapter from CommentAdapter_.getInstance_ and reads the "news" and "newsInfo" JSON string extras
 * before the superclass's onCreate, then sets the comment layout. a(hasViews) parses those strings
 * into Story and StoryInfo with Jackson, sizes the adapter's content height from the screen, and
 * attaches the adapter with the activity as its listeners. It also sets the title and the long and
 * short comment counts from StoryInfo. IntentBuilder stores the same two extras and starts the
 * activity.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.base.util.DisplayUtils;
import com.zhihu.android.base.util.log.ErrorLogger;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.CommentAdapter_;
import com.zhihu.daily.android.model.Story;
import com.zhihu.daily.android.model.StoryInfo;
import com.zhihu.daily.android.stickylistheaders.StickyListHeadersListView;

import java.io.IOException;

public final class CommentActivity_ extends CommentActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2
{
    private final org.a.a.b.c_2 helper = new org.a.a.b.c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The value c_2.a returns is handed back to c_2.a right after the superclass's onCreate,
        // bracketing that call.
        org.a.a.b.c_2 originalContext = org.a.a.b.c_2.a(helper);
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
        // The adapter and the extras are set up before the superclass's onCreate so both exist
        // while it runs.
        builderAdapter = CommentAdapter_.getInstance_(this);
        loadExtras();
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(originalContext);
        setContentView(R.layout.activity_comment);
    }

    @Override
    public final void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        helper.a((org.a.a.b.a_2) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        helper.a((org.a.a.b.a_2) this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        helper.a((org.a.a.b.a_2) this);
    }

    /**
     * Entry point for building the intent that opens this activity.
     */
    public static IntentBuilder builder(Context context)
    {
        return new IntentBuilder(context);
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (org.a.a.b_2.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }


    public final void a(org.a.a.b.a_2 hasViews)
    {
        listView = (StickyListHeadersListView) hasViews.findViewById(R.id.comment_list_view);
        // Called with an empty string here; the same chain gets the formatted comment-count title
        // further down, but only if StoryInfo parses.
        b().a().a("");
        if(news != null) {
            try {
                // On an IOException the error is logged and story keeps its previous value, so it
                // can stay null.
                story = JacksonFactory.getDefaultInstance().fromString(news, Story.class);
            } catch (IOException exception) {
                ErrorLogger.log(exception);
            }
        }

        if(newsInfo != null)
        {
            try {
                storyInfo = JacksonFactory.getDefaultInstance().fromString(newsInfo, StoryInfo.class);
            } catch (IOException exception) {
                ErrorLogger.log(exception);
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int statusBarHeight;
        // getIdentifier returns 0 when the dimen is absent, and the status bar then counts as zero
        // height.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        } else {
            statusBarHeight = 0;
        }

        // Example: with heightPixels 1920, a 72 px status bar and dpToPx giving 432 for 144 dp,
        // contentHeight is 1920 - 72 - 432 = 1416.
        builderAdapter.contentHeight = dm.heightPixels - statusBarHeight - DisplayUtils.dpToPx(builderAdapter.context, 144);

        listView.setAdapter(builderAdapter);
        // Headers scroll away with the list instead of pinning to the top.
        listView.setAreHeadersSticky(false);
        // The activity itself serves as the item-click, scroll and header-click listener.
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnHeaderClickListener(this);

        // Without StoryInfo the title stays empty and the adapter's comment counts keep their
        // previous values.
        if(storyInfo != null) {
            b().a().a(getString(R.string.title_comment, new Object[] {
                    Integer.valueOf(storyInfo.getComments()) }));
            builderAdapter.longCommentCount = storyInfo.getLongComments();
            builderAdapter.shortCommentCount = storyInfo.getShortComments();
        }
        activity = this;
    }

    public final boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.comment, menu);
        // The comment menu is inflated first, then the superclass's result is returned.
        return super.onCreateOptionsMenu(menu);
    }

    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Starts true so both handled items report the event as consumed.
        boolean result = true;
        int id = item.getItemId();
        // Compose gets a null first argument and the parsed story, which may be null here.
        if (id == R.id.action_comment_compose)
            composeComment(null, story);
        else if (id == android.R.id.home)
            finish();
        else
            result = super.onOptionsItemSelected(item);
        return result;
    }

    private void loadExtras()
    {
        Intent intent;
        Bundle extras;

        intent = getIntent();
        extras = intent.getExtras();
        // With no extras, news and newsInfo keep their current values.
        if(extras == null)
            return;

        if(extras.containsKey("news")) {
            news = extras.getString("news");
        }

        if(extras.containsKey("newsInfo")) {
            newsInfo = extras.getString("newsInfo");
        }
    }

    public final void setIntent(Intent newIntent)
    {
        // Only the strings are refreshed; this method does not rerun the JSON parsing done in
        // a(hasViews).
        super.setIntent(newIntent);
        loadExtras();
    }


    /**
     * Builder whose setters store extras under the same "news" and "newsInfo" keys that loadExtras
     * reads, so the keys in both places must match.
     */
    public static final class IntentBuilder extends org.a.a.a.a_2<IntentBuilder>
    {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context)
        {
            super(context, com.zhihu.daily.android.activity.CommentActivity_.class);
        }

        public final IntentBuilder setNews(String news)
        {
            return super.a("news", news);
        }

        public final IntentBuilder setNewsInfo(String newsInfo)
        {
            return super.a("newsInfo", newsInfo);
        }

        /**
         * Starts the activity through the support fragment if set, else the framework fragment,
         * else the context when it is an Activity, else a plain startActivity; request code -1
         * means no result reaches onActivityResult.
         */
        public final void a()
        {
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(c, -1);
                return;
            }
            if (fragment != null)
            {
                fragment.startActivityForResult(c, -1, a);
                return;
            }
            if (b instanceof Activity)
            {
                ((Activity) b).startActivityForResult(c, -1, a);
                return;
            }
            b.startActivity(c, a);
        }
    }
}
