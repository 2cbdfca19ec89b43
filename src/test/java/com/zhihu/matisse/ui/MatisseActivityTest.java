/*
 * Runs the Matisse picker end to end. A SQLite-backed provider under the media authority stores
 * the inserted images and answers queries with the loader's own selection and sort. A
 * FragmentActivity hosts PickingFragment, and Matisse.from(profile)…forResult(101) starts
 * MatisseActivity for a result. The test builds the picker from the captured intent, waits for
 * both images in the grid, and checks the first one. It then applies the choice and passes the
 * result back so PickingFragment reads it with Matisse.obtainResult. The provider must be set up
 * before insertImage, which inserts through the application's content resolver.
 */
package com.zhihu.matisse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.daily.android.R;
import com.zhihu.daily.android.epic.matisse.DailyMatisseConfig;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatisseActivityTest {

    /** The media store: one table of files, queried with the loader's own SQL. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database with a null path; it lasts as long as this provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " mime_type TEXT, _size INTEGER, date_modified INTEGER, _data TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri is ignored; projection, selection, arguments and sort go straight to SQLite,
            // so the loader's SQL really runs.
            return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Stands where the profile does: starts the picker and reads the result as it does. */
    public static class PickingFragment extends Fragment {
        /**
         * Stays null until a result for request 101 with a non-null intent arrives.
         */
        List<Uri> picked;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 101 && data != null) {
                picked = Matisse.obtainResult(data);
            }
        }
    }

    /**
     * Every image goes to bucket 7, Camera, as a 2048-byte JPEG; only date_modified and the path
     * differ.
     */
    private static Uri insertImage(long modified, String name) {
        ContentValues values = new ContentValues();
        values.put("bucket_id", 7);
        values.put("bucket_display_name", "Camera");
        values.put("mime_type", "image/jpeg");
        values.put("_size", 2048);
        values.put("date_modified", modified);
        values.put("_data", "/sdcard/DCIM/" + name);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void showsTheStoreImagesAndReturnsThePickedUri() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        insertImage(100, "a.jpg");
        // Modified at 200 against 100, so this one is newest; its Uri is kept for the final check.
        Uri newer = insertImage(200, "b.jpg");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickingFragment profile = new PickingFragment();
        // commitNow attaches the fragment at once, so it can start the picker right after.
        host.getSupportFragmentManager().beginTransaction().add(profile, "profile").commitNow();
        Matisse.from(profile)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.WEBP, MimeType.PNG))
                .imageEngine(new DailyMatisseConfig())
                .forResult(101);
        // Robolectric does not launch the picker; it records the intent and request code for the
        // test to build from.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<MatisseActivity> controller =
                Robolectric.buildActivity(MatisseActivity.class, started.intent).setup();
        MatisseActivity picker = controller.get();
        RecyclerView grid = waitForGrid(picker, 2);

        // Position 0 must be the newer image for the final assertion, so this relies on the grid
        // ordering by date_modified, newest first.
        View newest = grid.getLayoutManager().findViewByPosition(0);
        newest.findViewById(R.id.check_view).performClick();
        picker.findViewById(R.id.button_apply).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Delivers the picker's result to the host for the request started with this intent; the
        // host passes it to the fragment, which fills picked.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertNotNull(profile.picked);
        assertEquals(1, profile.picked.size());
        assertEquals(newer, profile.picked.get(0));
    }

    /** The loaders query on background threads; their results arrive on the main looper. */
    private static RecyclerView waitForGrid(Activity activity, int count) throws InterruptedException {
        // At most 250 rounds of 20 ms sleep, about five seconds, before giving up.
        for (int i = 0; i < 250; i++) {
            // Runs the tasks posted to the main looper, where the loaders' results arrive.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == count) {
                // Without an exact measure and layout the RecyclerView creates no children, and
                // findViewByPosition would return null.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
                // At 1080×1920 both items must be laid out as children.
                assertEquals(count, grid.getChildCount());
                return grid;
            }
            Thread.sleep(20);
        }
        // Reached only when the adapter never held exactly count items within the time allowed.
        throw new AssertionError("the grid never showed " + count + " images");
    }
}
