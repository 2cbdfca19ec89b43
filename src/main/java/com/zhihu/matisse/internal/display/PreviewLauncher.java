package com.zhihu.matisse.internal.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.zhihu.matisse.internal.model.SelectedItemCollection;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens the selected images in the image editor with its tools (1 annotation, 2 pen, 3 crop); the
 * edited uris come back as edit_result_uris.
 */
public final class PreviewLauncher {
    private static final String EDITOR_ACTIVITY = "com.zhihu.android.picture.editor.ImageEditorActivity";

    private PreviewLauncher() {
    }

    /**
     * fromPreview tells the editor whether it was opened from the preview or from the grid.
     */
    public static void startEditor(Activity activity, boolean fromPreview, int requestCode,
                                    SelectedItemCollection selection, Parcelable payload) {
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : selection.getSelectedUris()) {
            uris.add(uri.toString());
        }
        Intent intent = new Intent();
        intent.setClassName(activity, EDITOR_ACTIVITY);
        intent.putStringArrayListExtra("editor_images_uris", uris);
        intent.putExtra("editor_images_source", fromPreview ? "preview" : "gallery");
        intent.putIntegerArrayListExtra("editor_tools_flags", new ArrayList<>(Arrays.asList(1, 2, 3)));
        intent.putExtra("key_parcelable", payload);
        activity.startActivityForResult(intent, requestCode);
    }
}
