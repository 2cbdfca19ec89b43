/*
 * Image viewer screen built on BaseImageViewActivity. onCreate reads the image URL extra,
 * registers this activity for view-change callbacks and then inflates the layout. Each
 * setContentView override fires onViewChanged, which finds the image fragment by tag and
 * configures the object returned by b().a(). setIntent reads the extra again but does not repeat
 * the view wiring.
 */
package com.zhihu.daily.android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.daily.android.R;
import com.zhihu.daily.android.fragment.ImageViewFragment;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageViewActivity_ extends BaseImageViewActivity implements HasViews, OnViewChangedListener
{
    /**
     * Carries onViewChanged calls for this activity alone. It is the current notifier only between
     * the two replaceNotifier calls in onCreate, so the listener registration made there attaches
     * to it.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier activityHelper_ = OnViewChangedNotifier.replaceNotifier(activityHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so imageUrl is already set while the base class's
        // onCreate runs.
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activityHelper_);
        // Inflating here goes through the override below, which calls onViewChanged, so the
        // fragment lookup happens only once the layout exists.
        setContentView(R.layout.activity_image_view);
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
        // This is null when the inflated layout holds no fragment tagged "image_view_fragment".
        imageViewFragment = (ImageViewFragment)getFragmentManager().findFragmentByTag("image_view_fragment");
        b().a().a("");
        b().a().a(true);
        b().a().a(new ColorDrawable(0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // The home/up item closes the screen and reports the event as handled; any other item is
        // left to the base class.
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
        android.os.Bundle bundle = getIntent().getExtras();
        // A missing bundle or missing key leaves imageUrl at its previous value.
        if(bundle != null)
            if(bundle.containsKey("extra_image_url"))
                imageUrl = bundle.getString("extra_image_url");
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readExtras();
    }
}
