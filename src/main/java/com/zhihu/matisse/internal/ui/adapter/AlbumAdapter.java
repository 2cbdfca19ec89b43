/*
 * Fills the rows of the popup album list from a cursor. CursorAdapter calls newView to inflate a
 * row and bindView to fill it. It moves the cursor to that row's position first, so Album.valueOf
 * reads the current row.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.matisse.MatisseResources;
import com.zhihu.matisse.internal.entity.Album;

/**
 * The rows of the album list: cover, name and number of items.
 */
public class AlbumAdapter extends CursorAdapter {

    public AlbumAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(MatisseResources.MatisseLayouts.album_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Each bind builds a fresh Album from the current row. The count is shown as a plain
        // number with no grouping or unit.
        Album album = Album.valueOf(cursor);
        ((TextView) view.findViewById(MatisseResources.MatisseIds.album_name)).setText(album.getDisplayName());
        ((TextView) view.findViewById(MatisseResources.MatisseIds.album_media_count)).setText(String.valueOf(album.getCount()));
        ((SimpleDraweeView) view.findViewById(MatisseResources.MatisseIds.album_cover)).setImageURI(album.getCoverUri());
    }
}
