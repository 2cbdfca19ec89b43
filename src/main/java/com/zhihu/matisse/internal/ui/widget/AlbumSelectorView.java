/*
 * Drives an album chooser made of a title TextView and a ListPopupWindow listing albums from a
 * cursor adapter. Tapping the title tells the open listener and shows the popup. Choosing a row
 * dismisses the popup, sets the title to that album's name, and then forwards the row to the
 * item-selected listener. setAdapter and setSelectedTextView must both be called before any row is
 * chosen, because onItemSelected reads both.
 */
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.internal.entity.Album;

/**
 * The album chooser: a title showing the current album that opens a popup list of albums.
 */
public class AlbumSelectorView {
    private final ListPopupWindow popup;
    private CursorAdapter adapter;
    private TextView selectedTextView;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private OnAlbumSelectorListener onAlbumSelectorListener;

    public interface OnAlbumSelectorListener {
        void onOpen();
    }

    public AlbumSelectorView(Context context) {
        popup = new ListPopupWindow(context);
        // A modal popup takes the touches outside it to dismiss itself instead of passing them to
        // the views below.
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The title is updated before the outside listener runs, so that listener already sees
            // the new name.
            onItemSelected(parent.getContext(), position);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnAlbumSelectorListener(OnAlbumSelectorListener listener) {
        onAlbumSelectorListener = listener;
    }

    public void setAdapter(CursorAdapter adapter) {
        popup.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setSelectedTextView(TextView textView) {
        selectedTextView = textView;
        selectedTextView.setOnClickListener(v -> {
            if (onAlbumSelectorListener != null) {
                onAlbumSelectorListener.onOpen();
            }
            // The open listener runs before show, so it can change the list or anchor before the
            // popup appears.
            popup.show();
        });
    }

    public void setPopupAnchorView(View view) {
        popup.setAnchorView(view);
    }

    /**
     * Marks the album at position as current and shows its name, without telling the listener.
     */
    public void setSelection(Context context, int position) {
        // popup.setSelection moves the list's selected row. onItemSelected then dismisses the
        // popup and updates the title from the same cursor row.
        popup.setSelection(position);
        onItemSelected(context, position);
    }

    private void onItemSelected(Context context, int position) {
        popup.dismiss();
        Cursor cursor = adapter.getCursor();
        // If the cursor is missing or has no row at position, for example position 5 in a 3-row
        // cursor, the popup is still dismissed but the title stays as it was.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return;
        }
        selectedTextView.setText(Album.valueOf(cursor).getDisplayName());
    }
}
