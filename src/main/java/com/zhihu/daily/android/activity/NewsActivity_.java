/*
 * Story pager screen built on BaseNewsActivity. readExtras takes a story id, a JSON story and a
 * JSON story list from the intent. onViewChanged then chooses the current story, turns the list,
 * or the current story alone, into the pager's data, attaches a NewsPagerAdapter and moves to the
 * current story's page. The up button finishes the activity unless it is the task root, in which
 * case AppNavigator opens the main screen. NewsIntentBuilder writes the id and JSON extras under
 * the keys that readExtras reads.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.base.util.log.ErrorLogger;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.NewsPagerAdapter;
import com.zhihu.daily.android.model.Story;
import com.zhihu.daily.android.tracking.NewsTracker;
import com.zhihu.daily.android.util.AppNavigator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsActivity_ extends BaseNewsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier activityHelper_ = OnViewChangedNotifier.replaceNotifier(activityHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read first, so newsId, newsList and newsJson are set before the base onCreate
        // and before onViewChanged runs.
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activityHelper_);
        setContentView(R.layout.activity_news_paging);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    public static NewsIntentBuilder createIntentBuilder(Context context)
    {
        return new NewsIntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms before API 5 do not route the back key to onBackPressed
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        newsPager = (ViewPager)hasViews.findViewById(R.id.news_pager);
        b().a().a("");
        new NewsTracker();
        // The JSON story takes precedence over the id. When neither extra is present, currentStory
        // is not touched here.
        if(newsJson != null)
            try
            {
                currentStory = JacksonFactory.getDefaultInstance().fromString(newsJson, Story.class);
            }
            catch(IOException e)
            {
                // A parse failure is logged and leaves currentStory unassigned by this branch.
                ErrorLogger.log(e);
            }
        else
        if(newsId != null)
            currentStory = new Story(newsId.intValue());
        stories = new ArrayList<>();
        if(newsList != null)
        {
            for(String s : newsList)
            {
                Story story;
                try
                {
                    story = JacksonFactory.getDefaultInstance().fromString(s, Story.class);
                }
                catch(IOException e)
                {
                    ErrorLogger.log(e);
                    story = null;
                }
                // An entry that fails to parse is added as null, so each index still matches the
                // same index in newsList. For example, three strings with a bad second one give
                // [story, null, story].
                stories.add(story);
            }

        } else
        {
            // Without a list, the pager has a single page holding currentStory, which is null if
            // its JSON failed to parse above.
            stories.add(currentStory);
        }
        pagerAdapter = new NewsPagerAdapter(getFragmentManager());
        NewsPagerAdapter adapter = pagerAdapter;
        List<Story> list = stories;
        if(list != null)
            adapter.stories = list;
        newsPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the visible page alive.
        newsPager.setOffscreenPageLimit(1);
        // This activity receives page changes, including the manual onPageSelected call below.
        newsPager.addOnPageChangeListener(this);
        // The position comes from the adapter, so the pager opens on currentStory rather than
        // always on the first page.
        int i = pagerAdapter.getItemPosition(currentStory);
        newsPager.setCurrentItem(i);
        // setCurrentItem(0) on a fresh pager does not fire the page listener
        if(i == 0)
            onPageSelected(i);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == android.R.id.home)
        {
            // When no other activity sits below this one in the task, up opens the main screen
            // instead of finishing.
            if(isTaskRoot())
                AppNavigator.openMain(this);
            else
                finish();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }

    private void readExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // newsId is read as a Serializable and cast, so the extra must be stored as an
            // Integer; withNewsId stores it that way.
            if(bundle.containsKey("newsId"))
                newsId = (Integer)bundle.getSerializable("newsId");
            if(bundle.containsKey("newsList"))
                newsList = bundle.getStringArray("newsList");
            if(bundle.containsKey("news"))
                newsJson = bundle.getString("news");
        }
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readExtras();
    }

    public static final class NewsIntentBuilder extends ActivityIntentBuilder<NewsIntentBuilder>
    {

        /**
         * Launch order: support fragment, framework fragment, Activity context, then plain
         * context. Request code -1 means no result comes back.
         */
        @Override
        public final void a()
        {
            if(supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, -1);
                return;
            }
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, -1, lastOptions);
                return;
            }
            if(context instanceof Activity)
            {
                ((Activity)context).startActivityForResult(intent, -1, lastOptions);
                return;
            } else
            {
                context.startActivity(intent, lastOptions);
                return;
            }
        }

        public final NewsIntentBuilder withNewsId(Integer integer)
        {
            return super.extra("newsId", integer);
        }

        /**
         * The JSON string stored here is parsed into a Story by onViewChanged and takes precedence
         * over newsId.
         */
        public final NewsIntentBuilder withNews(String s)
        {
            return super.extra("news", s);
        }

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public NewsIntentBuilder(Context context)
        {
            super(context, NewsActivity_.class);
        }
    }


}
