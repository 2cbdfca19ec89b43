/*
 * Robolectric tests of the picture viewer. Each test starts PictureActivity from an intent built
 * by PictureActivity.newIntent with a start index and a list of image URLs, then runs the main
 * looper. It then checks either the pager and its "n / total" indicator, or how one page moves
 * when dragged. The shared helpers open, find and touch do the setup, a depth-first view search
 * and single touch events, and views are looked up only after open has run the looper. The drag
 * tests let one second of looper clock pass so the slide-out animation can end before translationY
 * is read.
 */
package com.zhihu.android.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.gesture.ZoomableViewerItem;
import com.zhihu.android.picture.viewer.ImageViewerItemFragment;
import com.zhihu.daily.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {
    /**
     * Three URLs, so the indicator's total reads 3 in every test that opens this list.
     */
    private static final List<String> URLS = Arrays.asList(
            "https://pic1.imagehost.example/v2-a_b.jpg",
            "https://pic2.imagehost.example/v2-b_b.jpg",
            "https://pic3.imagehost.example/v2-c_b.jpg");

    private Activity open(int index) {
        return open(index, URLS);
    }

    private Activity open(int index, List<String> urls) {
        Intent intent = PictureActivity.newIntent(RuntimeEnvironment.getApplication(), index, true, urls);
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the posted work, so the pager and indicator hold their first state before a test
        // reads them.
        Activity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void swipingUpdatesTheCounter() {
        Activity activity = open(0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Item 2 is zero-based, the third of three, so the indicator is expected to read "3 / 3"
        // once the looper has run.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("3 / 3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void outOfRangeIndexOpensTheFirstImage() {
        // Index 5 lies past the three URLs; the test expects the viewer to fall back to item 0 and
        // show "1 / 3".
        Activity activity = open(5);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 / 3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }

    /** An animated image's page, which takes vertical drags itself. */
    private SimpleDraweeView openAnimated() {
        Activity activity = open(0, Collections.singletonList("https://pic1.imagehost.example/v2-d_b.gif"));
        return find(activity.findViewById(R.id.viewPager), SimpleDraweeView.class);
    }

    /**
     * Pre-order depth-first search: the view itself is checked before its children, so the first
     * match in layout order wins, and null comes back when no view in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. Dispatch runs synchronously,
        // so the event can be recycled right after.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aFarDragDownSlidesTheAnimatedImageOutDownward() {
        SimpleDraweeView image = openAnimated();
        // A zero height would let the final check pass with no slide at all.
        assertTrue(image.getHeight() > 0);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 100, 140);
        touch(image, MotionEvent.ACTION_MOVE, 100, 400);
        touch(image, MotionEvent.ACTION_UP, 100, 400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(image.getHeight(), image.getTranslationY(), 0.5f);
    }

    @Test
    public void aFarDragDownSlidesTheZoomableImageOutDownward() {
        FragmentActivity activity = (FragmentActivity) open(0);
        Fragment viewer = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ImageViewerItemFragment page = null;
        for (Fragment fragment : viewer.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ImageViewerItemFragment) page = (ImageViewerItemFragment) fragment;
        }
        // A separate ZoomableViewerItem, built on the pager's page fragment, so onRelease can be
        // called on it directly; page stays null if no ImageViewerItemFragment was found.
        ZoomableViewerItem item = new ZoomableViewerItem(activity, new ImageViewerAdapter.ImageItem(URLS.get(0), false), page);
        View image = item.getView();
        // Laid out 320 by 480, so sliding fully out downward moves it by 480, the value asserted
        // below.
        image.layout(0, 0, 320, 480);
        // What the view reports when a drag down past its limit is released.
        item.onRelease(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(480, image.getTranslationY(), 0.5f);
    }

    @Test
    public void aSwipeTheParentCancelsLeavesTheNextDragWorking() {
        SimpleDraweeView image = openAnimated();
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // A mostly horizontal move, 40 px across and 2 down, followed by a cancel like the one a
        // parent sends when it takes over a swipe. The new drag after it must still move the
        // image, and this is checked before any release.
        touch(image, MotionEvent.ACTION_MOVE, 140, 102);
        touch(image, MotionEvent.ACTION_CANCEL, 140, 102);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 100, 140);
        touch(image, MotionEvent.ACTION_MOVE, 100, 400);
        assertTrue(image.getTranslationY() > 0);
    }
}
