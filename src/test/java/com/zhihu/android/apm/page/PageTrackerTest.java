package com.zhihu.android.apm.page;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.page.db.PageCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A tracked page that is created, shown and hidden leaves one page row with its class name.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    static class StoryPage {
    }

    @Test
    public void aShownAndHiddenPageIsRecorded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PageTracker tracker = PageTracker.getInstance();
        tracker.init(context);
        tracker.trackPage(StoryPage.class, new PageTrackConfig(false, false));

        long pageId = PageTracker.generatePageId(StoryPage.class);
        tracker.onPageCreate(StoryPage.class, pageId);
        tracker.onPageResume(StoryPage.class, pageId);
        tracker.onPageShow(StoryPage.class, pageId);
        tracker.onPageHide(StoryPage.class, pageId);

        // The saves run on the APM record thread; wait until it has handled them.
        CountDownLatch done = new CountDownLatch(1);
        new Handler(ApmContext.getLooper()).post(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // Room refuses the main thread, as in the app, where DbFlusher flushes on the APM db thread.
        Thread flush = new Thread(PageCache.getInstance()::flushAll);
        flush.start();
        flush.join();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("apm_page.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT pageClassName FROM PageEntity WHERE pageId = ?",
                new String[]{String.valueOf(pageId)})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(StoryPage.class.getName(), cursor.getString(0));
        } finally {
            db.close();
        }
    }
}
