package com.zhihu.android.picture;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.zhihu.daily.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {
    private static final List<String> URLS = Arrays.asList(
            "https://pic1.imagehost.example/v2-a_b.jpg",
            "https://pic2.imagehost.example/v2-b_b.jpg",
            "https://pic3.imagehost.example/v2-c_b.jpg");

    private Activity open(int index) {
        Intent intent = PictureActivity.newIntent(RuntimeEnvironment.getApplication(), index, true, URLS);
        Activity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void swipingUpdatesTheCounter() {
        Activity activity = open(0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("3 / 3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void outOfRangeIndexOpensTheFirstImage() {
        Activity activity = open(5);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 / 3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }
}
