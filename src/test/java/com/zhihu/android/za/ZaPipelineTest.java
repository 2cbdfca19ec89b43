package com.zhihu.android.za;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zhihu.android.api.net.OkHttpFamily;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.LogDatabaseManager;
import com.zhihu.android.data.analytics.db.ZALogDatabaseManager;
import com.zhihu.android.data.analytics.db.ZaLogRecord;
import com.zhihu.android.data.analytics.device.BatteryUtils;
import com.zhihu.daily.stubs.AnalyticsServer;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.Product;
import com.zhihu.za.proto.SearchInfo;
import com.zhihu.za.proto.ZaLogEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Records go through ZaConfig.log(type).entry(builder).record(), are stored, and are uploaded to
 * the analytics stand-in, which decodes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ZaPipelineTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AnalyticsServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The build's manifest has no versionName yet; LogRouter reads it on every record.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "3.0";
        OkHttpFamily.initClients(context);
        server = AnalyticsServer.start(0);
        start();
        // Keeps the dispatcher's own once-a-minute upload out of the way; the test uploads itself.
        PrefsUtils.putLongPref(context, "max_interval_job_key", System.currentTimeMillis());
        sendStored();
    }

    /** Stores the server's URL in the analytics upload setting, then starts the pipeline, which reads it. */
    private void start() {
        context.getSharedPreferences("zhihu_analysis_shared_preferences", 0).edit()
                .putString("zhihu_analysis_user_defined_url", "http://localhost:" + server.port()).commit();
        ZaConfig.init(context, false);
    }

    @After
    public void tearDown() {
        server.stop();
        worker.shutdown();
    }

    /** Room refuses the main thread, as in the app, where storage and upload run on workers. */
    private <T> T onWorker(Callable<T> task) {
        try {
            return worker.submit(task).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int stored() {
        return onWorker(() -> LogStorage.getInstance().count());
    }

    private static void record(long storyId) {
        ZaConfig.log(ZaLogEntry.LogType.Event).entry((detail, extra) -> {
            detail.view().id = 6012;
            detail.view().url = "fakeurl://content";
            detail.view().action = Action.Type.Collect;
            extra.module(0).card().content(0).type = ContentType.Type.Story;
            extra.module(0).card().content(0).token = String.valueOf(storyId);
        }).record();
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private void sendStored() {
        onWorker(() -> {
            LogUploader.getInstance().uploadPending(ZaConfig.appContext);
            return null;
        });
    }

    @Test
    public void rowsStayAfterAFailedUploadAndGoOutOnTheNext() throws Exception {
        server.stop();
        record(7);
        waitFor(() -> stored() == 1);
        sendStored();
        assertEquals(1, stored());

        server = AnalyticsServer.start(0);
        start();
        sendStored();
        assertEquals(0, stored());
        assertEquals("7", server.entries().get(0).extra.module.get(0).card.content.get(0).token);
    }

    /** The base screens' tracker: a stored row that no longer decodes does not hold back the rows after it. */
    @Test
    public void baseTrackerUploadsPastARowThatDoesNotDecode() {
        Analytics.init(context, "3.0", Platform.Type.AndroidPhone, Product.Type.Zhihu, false, false, "test", 0, null);
        ZaLogRecord broken = new ZaLogRecord();
        broken.setData(new byte[]{(byte) 0xff});
        onWorker(() -> {
            LogDatabaseManager.getInstance().init(context);
            ZALogDatabaseManager.getInstance().getDatabase(context).zaLogDao().insert(broken);
            LogDatabaseManager.getInstance().insert(Collections.singletonList(new ZaLogEntry.Builder().log_version("after").build()));
            Analytics.flush();
            return null;
        });
        waitFor(() -> server.entries().stream().anyMatch(entry -> "after".equals(entry.log_version)));
    }

    /** The battery level that the base tracker's performance samples carry follows the battery. */
    @Test
    public void batteryLevelFollowsTheBattery() {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertEquals(0.5f, BatteryUtils.getBatteryLevel(context), 0f);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertEquals(0.8f, BatteryUtils.getBatteryLevel(context), 0f);
    }

    /** A search type set past the end of the list pads the gap with Unknown and survives encoding. */
    @Test
    public void searchTypeSetPastTheEndIsKept() throws Exception {
        SearchInfo info = new SearchInfo();
        info.restrict_type(2, ContentType.Type.Answer);
        assertEquals(Arrays.asList(ContentType.Type.Unknown, ContentType.Type.Unknown, ContentType.Type.Answer),
                SearchInfo.ADAPTER.decode(SearchInfo.ADAPTER.encode(info)).restrict_type);
    }
}
