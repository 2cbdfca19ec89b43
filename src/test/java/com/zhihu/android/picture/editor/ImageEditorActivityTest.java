/*
 * Robolectric test that follows one photo from the picker's preview into the image editor and
 * back. A 400 by 300 JPEG is written to app storage and inserted through a content provider
 * registered for the media store. A selection holding that row goes to
 * PreviewLauncher.startEditor, and the intent started for a result opens ImageEditorActivity.
 * After the permission result arrives and the editor fragment reports ready, the crop tool rotates
 * and applies, done is pressed, and the saved file named in the result intent must measure 300 by
 * 400. waitUntil pumps the main looper while decoding and saving finish on other threads.
 */
package com.zhihu.android.picture.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.daily.android.R;
import com.zhihu.matisse.internal.display.PreviewLauncher;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.ui.MatisseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorActivityTest {

    /** The media store of the picker test, which also opens a row's file, as the real one does. */
    public static class MediaProvider extends MatisseActivityTest.MediaProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Finds the row whose _id is the URI's last segment and opens the path in its _data
            // column read-only. The cursor is closed on return while the opened descriptor goes
            // back to the caller.
            try (Cursor row = query(uri, new String[]{"_data"}, "_id=?",
                    new String[]{uri.getLastPathSegment()}, null)) {
                row.moveToFirst();
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
    }

    @Test
    public void rotatingInTheCropToolReturnsTheRotatedImage() throws Exception {
        // "media" is the media store's authority, so the insert through EXTERNAL_CONTENT_URI below
        // lands in this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 400 wide and 300 high: a quarter turn swaps these, which is what the final
            // assertions expect.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put("mime_type", "image/jpeg");
        values.put("_size", photo.length());
        values.put("_data", photo.getPath());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // The picker preview's edit button hands its selection to PreviewLauncher.
        FragmentActivity preview = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectedItemCollection selection = new SelectedItemCollection(preview);
        // Initialised with no saved state before the photo is added. The row id passed to Item is
        // read back from the inserted URI's last segment.
        selection.onCreate(null);
        selection.add(new Item(Long.parseLong(uri.getLastPathSegment()), "image/jpeg", uri, photo.length(), 0));
        PreviewLauncher.startEditor(preview, true, 0, selection, null);
        // Robolectric records the editor launch instead of running it, and its intent is used to
        // build the editor next.
        ShadowActivity.IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();

        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, started.intent).setup().get();
        // The user allows the storage permission the editor asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is made in the shadow application before this callback, so a permission check
        // made from the callback finds it.
        editor.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> !editor.getSupportFragmentManager().getFragments().isEmpty()
                && ((ImageEditorFragment) editor.getSupportFragmentManager().getFragments().get(0)).isReady());

        // Crop tool, its rotate button, apply, then done.
        ViewGroup toolbar = editor.findViewById(R.id.toolbar);
        toolbar.findViewWithTag(3).performClick();
        ViewGroup cropPanel = editor.findViewById(R.id.crop_panel);
        ((ViewGroup) cropPanel.findViewById(R.id.editor_extra_options)).getChildAt(0).performClick();
        cropPanel.findViewById(R.id.bottom_bar_second_button).performClick();
        // Runs the work the apply button posted before done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.done).performClick();
        // Saving runs off the main thread, so the test waits for the editor to finish rather than
        // checking right after the click.
        waitUntil(editor::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        ArrayList<String> edited = shadowOf(editor).getResultIntent().getStringArrayListExtra("edit_result_uris");
        assertEquals(1, edited.size());
        File saved = new File(Uri.parse(edited.get(0)).getPath());
        assertTrue(saved.exists());
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // The rotated image: the original 400 by 300 comes back 300 wide and 400 high.
        assertEquals(300, result.getWidth());
        assertEquals(400, result.getHeight());
    }

    /** Decoding and composing run on background threads; their results arrive on the main looper. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds, each idling the main looper, testing the condition and sleeping 20 ms:
        // about 5 s of waiting before it fails with an AssertionError.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
