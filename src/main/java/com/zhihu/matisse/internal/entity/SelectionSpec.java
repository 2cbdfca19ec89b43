package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;

import java.util.EnumSet;
import java.util.Set;

/**
 * The picker's settings for the current pick, shared by its screens.
 */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    /**
     * The types offered; every type when empty.
     */
    public Set<MimeType> mimeTypeSet = EnumSet.noneOf(MimeType.class);

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public boolean onlyShowImages() {
        if (mimeTypeSet.isEmpty()) {
            return false;
        }
        for (MimeType type : mimeTypeSet) {
            if (!type.isImage()) {
                return false;
            }
        }
        return true;
    }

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
