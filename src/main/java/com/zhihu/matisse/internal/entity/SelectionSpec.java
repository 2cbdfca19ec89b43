/*
 * Keeps the picker's settings in one process-wide instance that every screen reads through
 * getInstance, with setters writing straight into the public fields. getCleanInstance resets every
 * field to its default and marks the spec initialized, so each new pick starts from defaults
 * instead of the last pick's values. The onlyShow checks turn mimeTypeSet into the choice of media
 * store table.
 */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.daily.android.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.callback.OnCheckedListener;
import com.zhihu.matisse.callback.OnSelectedListener;
import com.zhihu.matisse.callback.SelectionLauncher;

import java.util.EnumSet;
import java.util.Set;

/**
 * The picker's settings for the current pick, shared by its screens.
 */
public final class SelectionSpec {
    /**
     * Created at class load; its constructor's reset leaves initialized false until
     * getCleanInstance runs.
     */
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    /**
     * The types offered; every type when empty.
     */
    public Set<MimeType> mimeTypeSet = EnumSet.noneOf(MimeType.class);

    public int themeId;
    /**
     * Set once a SelectionCreator has filled the spec; the picker refuses to open without it.
     */
    public boolean initialized;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public boolean previewEnabled;
    public boolean toggleOnTap;
    public boolean showSelectedBar;
    public boolean showOriginal;
    /**
     * In megabytes.
     */
    public int originalMaxSize;
    public int spanCount;
    public SelectionLauncher onApplyListener;
    public OnCheckedListener onCheckedListener;
    public OnSelectedListener onSelectedListener;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /**
     * The shared spec with every setting back at its default, marked initialized.
     */
    public static SelectionSpec getCleanInstance() {
        // reset clears initialized, so the flag has to be set after it.
        INSTANCE.reset();
        INSTANCE.initialized = true;
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = EnumSet.noneOf(MimeType.class);
        themeId = R.style.Matisse_Default;
        initialized = false;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        capture = false;
        captureStrategy = null;
        previewEnabled = true;
        toggleOnTap = true;
        showSelectedBar = false;
        showOriginal = false;
        // Integer.MAX_VALUE puts no practical cap on the original size.
        originalMaxSize = Integer.MAX_VALUE;
        spanCount = 3;
        onApplyListener = null;
        onCheckedListener = null;
        onSelectedListener = null;
    }

    public boolean singleSelectionModeEnabled() {
        // Single mode needs both conditions: countable true with maxSelectable 1 is not single
        // mode, and neither is maxSelectable 9 without counting.
        return !countable && maxSelectable == 1;
    }

    public boolean needOrientationRestriction() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public boolean onlyShowImages() {
        // An empty set means every type, so neither images-only nor videos-only holds;
        // AlbumMediaLoader then queries the files table.
        if (mimeTypeSet.isEmpty()) {
            return false;
        }
        // One type that is not an image is enough to return false.
        for (MimeType type : mimeTypeSet) {
            if (!type.isImage()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as onlyShowImages, with video types.
     */
    public boolean onlyShowVideos() {
        if (mimeTypeSet.isEmpty()) {
            return false;
        }
        for (MimeType type : mimeTypeSet) {
            if (!type.isVideo()) {
                return false;
            }
        }
        return true;
    }
}
