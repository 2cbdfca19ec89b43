package com.zhihu.android.picture.model;

import java.io.File;

/**
 * An image written for saving or sharing, and whether it went to the shared external storage.
 */
public class SavedImage {
    private final File file;
    private final boolean external;

    public SavedImage(File file, boolean external) {
        this.file = file;
        this.external = external;
    }

    public File getFile() {
        return file;
    }

    public boolean isExternal() {
        return external;
    }
}
