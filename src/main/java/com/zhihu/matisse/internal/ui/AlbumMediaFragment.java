/*
 * Shows one album's media in a grid and keeps it in step with a cursor loader. newInstance stores
 * the album in the arguments, and onViewCreated reads it back. onViewCreated then builds the grid
 * adapter over the host's selection collection, wires whichever listener interfaces the host
 * context implements, and starts the loader. switchAlbum and refreshMediaGrid are called from
 * outside. Before the view exists the adapter is null, so switchAlbum only records the album and
 * refreshMediaGrid does nothing. The loader callbacks hand each cursor to the adapter, so the grid
 * shows whatever the loader last delivered.
 */
package com.zhihu.matisse.internal.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.MatisseResources;
import com.zhihu.matisse.internal.album.AlbumMediaLoader;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.adapter.MediaGridAdapter;

/**
 * The grid of one album's media. The host activity holds the selection and gets the taps.
 */
public class AlbumMediaFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The loader id this fragment registers with its own LoaderManager. switchAlbum restarts the
     * same id, so the new album replaces the old query instead of adding a second one.
     */
    private static final int LOADER_ID = 2;

    private Album album;
    private MediaGridAdapter adapter;
    /**
     * Set from the host context in onAttach. It supplies the shared selection collection that the
     * grid reads and changes.
     */
    private AlbumMediaCallbacks selectionProvider;

    public interface AlbumMediaCallbacks {
        SelectedItemCollection getSelectedCollection();
    }

    public static AlbumMediaFragment newInstance(Album album) {
        AlbumMediaFragment fragment = new AlbumMediaFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_album", album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement AlbumMediaCallbacks,
        // so any activity that adds this fragment must implement it.
        selectionProvider = (AlbumMediaCallbacks) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(MatisseResources.MatisseLayouts.fragment_media_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The album is read from the arguments rather than a field, so a recreated fragment opens
        // the album last written there by newInstance or switchAlbum.
        album = getArguments().getParcelable("extra_album");
        adapter = new MediaGridAdapter(getContext(), selectionProvider.getSelectedCollection(), album);
        // Each listener is attached only if the host context implements that interface. A host
        // implementing none still gets a grid, but taps on its cells then reach no one.
        if (getContext() instanceof MediaGridAdapter.OnMediaCheckListener) {
            adapter.setOnMediaCheckListener((MediaGridAdapter.OnMediaCheckListener) getContext());
        }
        if (getContext() instanceof MediaGridAdapter.OnMediaClickListener) {
            adapter.setOnMediaClickListener((MediaGridAdapter.OnMediaClickListener) getContext());
        }
        if (getContext() instanceof MediaGridAdapter.OnCameraClickListener) {
            adapter.setOnCameraClickListener((MediaGridAdapter.OnCameraClickListener) getContext());
        }
        RecyclerView recyclerView = view.findViewById(MatisseResources.MatisseIds.recyclerview);
        recyclerView.setHasFixedSize(true);
        // The column count comes from the shared SelectionSpec. MediaGridAdapter divides the
        // screen width by the same spanCount to size thumbnails.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SelectionSpec.getInstance().spanCount));
        recyclerView.setAdapter(adapter);
        // initLoader reuses an existing loader with this id after a configuration change instead
        // of starting a new query.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
    }

    /**
     * Shows the given album in place of the current one.
     */
    public void switchAlbum(Album album) {
        this.album = album;
        // Writing the arguments too means a later onViewCreated, as after recreation, loads this
        // album rather than the one given to newInstance.
        getArguments().putParcelable("extra_album", album);
        if (adapter != null) {
            adapter.setAlbum(album);
            // restartLoader drops the current query and calls onCreateLoader again, which reads
            // the updated album field. The adapter's album is set first, so click callbacks report
            // the album now shown.
            LoaderManager.getInstance(this).restartLoader(LOADER_ID, null, this);
        }
    }

    /**
     * Redraws the check marks after the selection changed elsewhere.
     */
    public void refreshMediaGrid() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Passes the capture flag from SelectionSpec to the loader. MediaGridAdapter turns any row
        // the cursor reports as a capture into the camera cell.
        return AlbumMediaLoader.newInstance(getContext(), album, SelectionSpec.getInstance().capture);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Clearing the cursor makes getItemCount return 0, so the grid stops reading a cursor the
        // loader is releasing.
        adapter.swapCursor(null);
    }
}
