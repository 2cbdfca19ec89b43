/*
 * Section story list built on BaseSectionActivity. onCreate obtains its SectionAdapter and reads
 * the section id or section JSON before the base onCreate runs. onViewChanged then resolves the
 * Section, titles the toolbar with its name, attaches the adapter and scroll listener and starts
 * the first story load. Tapping a row opens that story through AppNavigator together with the
 * adapter's newsList. SectionIntentBuilder stores the id under "mSectionId", the key that
 * readExtras expects.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.adapter.SectionAdapter;
import com.zhihu.daily.android.model.Section;
import com.zhihu.daily.android.model.Story;
import com.zhihu.daily.android.util.AppNavigator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.IOException;
import java.util.ArrayList;

public final class SectionActivity_ extends BaseSectionActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier activityHelper_ = OnViewChangedNotifier.replaceNotifier(activityHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is set before super.onCreate, so it exists while the base onCreate runs; the
        // click handler later reads newsList from this same adapter.
        sectionAdapter = SectionAdapter.getInstance(this);
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activityHelper_);
        setContentView(R.layout.activity_section);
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

    public static SectionIntentBuilder createIntentBuilder(Context context)
    {
        return new SectionIntentBuilder(context);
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
        sectionListView = (ListView)hasViews.findViewById(R.id.section_list_view);
        if(sectionListView != null)
            sectionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
                {
                    BaseSectionActivity activity = SectionActivity_.this;
                    // The clicked row's Story is converted with toString and sent along with 0 and
                    // the adapter's whole newsList.
                    AppNavigator.openStory(activity, 0, ((Story)adapterview.getAdapter().getItem(i)).toString(), activity.sectionAdapter.newsList);
                }

            });
        // stories is reset to an empty list on every view change, before the first load.
        stories = new ArrayList<>();
        // Non-empty JSON takes precedence; TextUtils.isEmpty treats null and "" alike, so both
        // fall through to the id. An id is used only when it is positive, so zero, a negative
        // value or no id leaves section unchanged.
        if(!TextUtils.isEmpty(sectionJson))
            try
            {
                section = JacksonFactory.getDefaultInstance().fromString(sectionJson, Section.class);
            }
            catch(IOException e)
            {
                // A parse failure only prints the stack trace and leaves section as it was.
                e.printStackTrace();
            }
        else
        if(sectionId != null && sectionId.intValue() > 0)
            section = new Section(sectionId.intValue());
        getToolbar().setTitle(section.getName());
        sectionListView.setAdapter(sectionAdapter);
        // This activity receives the list's scroll events.
        sectionListView.setOnScrollListener(this);
        // A divider height of 0 removes the gaps between rows.
        sectionListView.setDividerHeight(0);
        loadStories(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == android.R.id.home)
        {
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
            // The id is read as a Serializable and cast to Integer, which is the type
            // withSectionId stores.
            if(bundle.containsKey("mSectionId"))
                sectionId = (Integer)bundle.getSerializable("mSectionId");
            if(bundle.containsKey("section"))
                sectionJson = bundle.getString("section");
        }
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readExtras();
    }

    public static final class SectionIntentBuilder extends ActivityIntentBuilder<SectionIntentBuilder>
    {

        /**
         * Launches from the support fragment, framework fragment, Activity context or plain
         * context, in that order, with request code -1, so no result is returned.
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

        /**
         * Writes the "mSectionId" key, the only id key that readExtras reads.
         */
        public final SectionIntentBuilder withSectionId(Integer integer)
        {
            return super.extra("mSectionId", integer);
        }

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public SectionIntentBuilder(Context context)
        {
            super(context, SectionActivity_.class);
        }
    }


}
