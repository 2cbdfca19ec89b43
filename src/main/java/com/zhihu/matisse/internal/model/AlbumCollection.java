/*
 * Drives the album list through the activity's LoaderManager. onCreate stores the activity and
 * callbacks, loadAlbums starts or restarts the loader, and loader results go on to the callbacks.
 * The index of the shown album is kept in currentSelection and saved in and restored from the
 * instance state bundle. onCreate must come before loadAlbums, which needs the LoaderManager it
 * obtains.
 */
package com.zhihu.matisse.internal.model;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zhihu.matisse.internal.album.AlbumLoaderFactory;

import java.lang.ref.WeakReference;

/**
 * Loads the album list through the activity's LoaderManager and remembers which album is shown.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1;
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    /**
     * Weak so the collection does not hold on to a destroyed activity; results are dropped once it
     * is gone.
     */
    private WeakReference<FragmentActivity> activityRef;
    private LoaderManager loaderManager;
    private AlbumCollectionCallbacks callbacks;
    private int currentSelection;

    public interface AlbumCollectionCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    public void onCreate(FragmentActivity activity, AlbumCollectionCallbacks callbacks) {
        activityRef = new WeakReference<>(activity);
        loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // A bundle without the key gives 0, the first album.
        currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }

    /**
     * restart reloads even when a load already ran; otherwise an earlier result is reused.
     */
    public void loadAlbums(boolean restart) {
        if (restart) {
            // restartLoader drops the old loader's data and queries again; initLoader reuses a
            // loader with this id and delivers its last result.
            loaderManager.restartLoader(LOADER_ID, null, this);
        } else {
            loaderManager.initLoader(LOADER_ID, null, this);
        }
    }

    public void onDestroy() {
        // Null when onCreate never ran.
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        // Cleared so that a load finishing late reaches no callback.
        callbacks = null;
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return AlbumLoaderFactory.createAlbumLoader(activityRef.get());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Skips delivery once the activity is gone or onDestroy has run.
        if (activityRef.get() == null || callbacks == null) {
            return;
        }
        callbacks.onAlbumLoad(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (activityRef.get() == null || callbacks == null) {
            return;
        }
        callbacks.onAlbumReset();
    }
}
