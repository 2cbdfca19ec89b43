/*
 * Opens on one tapped item of an album and shows that item's check state and size at once. It then
 * loads the album's whole media list with a cursor loader and fills the pager from it. The album
 * and the tapped item arrive as intent extras, and the pager is placed on that item after the
 * first load. The selection state and the views it updates come from BasePreviewActivity.
 */
package com.zhihu.matisse.internal.ui;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zhihu.matisse.internal.album.AlbumMediaLoader;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the media of one album, starting at the item tapped in the grid.
 */
public class AlbumPreviewActivity extends BasePreviewActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private Album album;
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may have finished the activity already. Returning here keeps the rest
        // from running on an activity that is going away.
        if (isFinishing()) {
            return;
        }
        album = getIntent().getParcelableExtra("extra_album");
        Item item = getIntent().getParcelableExtra("extra_item");
        if (spec.countable) {
            checkView.setCheckedNum(selectionCollection.getCheckedNumber(item));
        } else {
            checkView.setChecked(selectionCollection.isSelected(item));
        }
        updateSizeView(item);
        LoaderManager.getInstance(this).initLoader(3, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return AlbumMediaLoader.newInstance(this, album, false);
    }

    /**
     * Only the first load places the pager, on the tapped item.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Later deliveries, such as after the media store changes, are ignored, so the pager is
        // not refilled or moved under the user. A null cursor returns before loaded is set, so a
        // later non-null cursor still fills the pager.
        if (loaded || cursor == null) {
            return;
        }
        loaded = true;
        List<Item> items = new ArrayList<>();
        // Rewinding to -1 makes the first moveToNext land on row 0, even if the cursor arrives
        // already moved.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            items.add(Item.valueOf(cursor));
        }
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        Item selected = getIntent().getParcelableExtra("extra_item");
        // indexOf relies on Item equality. If the tapped item is not in the list it returns -1,
        // and Math.max turns that into page 0. The false argument jumps to the page without a
        // scroll animation.
        int index = items.indexOf(selected);
        viewPager.setCurrentItem(Math.max(index, 0), false);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
