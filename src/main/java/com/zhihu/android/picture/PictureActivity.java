/*
 * newIntent turns plain URLs into viewer items and packs them into extras with the start index and
 * the action-button flag.
 */
package com.zhihu.android.picture;

import android.content.Context;
import android.content.Intent;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.activity.ImagesViewerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The image viewer's entry point: opens ImagesViewerActivity on the image at index of urls.
 */
public class PictureActivity extends ImagesViewerActivity {

    public static Intent newIntent(Context context, int index, boolean showActions, List<String> urls) {
        ArrayList<ImageViewerAdapter.ImageItem> items = new ArrayList<>();
        for (String url : urls) {
            // Each URL becomes an item with the flag false, and the order of urls is kept, so
            // index points into the same list.
            items.add(new ImageViewerAdapter.ImageItem(url, false));
        }
        Intent intent = new Intent(context, PictureActivity.class);
        // putParcelableArrayListExtra takes an ArrayList, which is why the items are collected
        // into one here.
        intent.putParcelableArrayListExtra("extra_image_items", items);
        intent.putExtra("extra_image_index", index);
        intent.putExtra("extra_image_show_action_button", showActions);
        return intent;
    }
}
