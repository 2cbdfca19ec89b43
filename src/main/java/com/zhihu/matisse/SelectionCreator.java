package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Builds the SelectionSpec of one pick and starts MatisseActivity for a result.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec selectionSpec;

    /**
     * A configuration that sets up a creator, such as the app's picker theme.
     */
    public interface Config {
        void apply(SelectionCreator creator);
    }

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        selectionSpec = SelectionSpec.getCleanInstance();
        selectionSpec.mimeTypeSet = mimeTypes;
    }

    /**
     * Applies the config to this creator at once.
     */
    public SelectionCreator imageEngine(Config config) {
        config.apply(this);
        return this;
    }

    public SelectionCreator theme(int themeId) {
        selectionSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        selectionSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        selectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        selectionSpec.capture = enable;
        return this;
    }

    /**
     * Starts MatisseActivity; the picked uris come back to the fragment (or activity) under
     * requestCode.
     */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
