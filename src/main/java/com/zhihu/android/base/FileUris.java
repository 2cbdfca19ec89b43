package com.zhihu.android.base;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zhihu.android.module.ApplicationHolder;

import java.io.File;

public final class FileUris {

    private static String packageName;

    static {
        // Runs once when the class loads, so ApplicationHolder.instance must already be set before
        // this class is first used.
        packageName = ApplicationHolder.instance.getPackageName();
    }

    /**
     * Package name of application, used as the file provider authority.
     *
     * @return Package name of application.
     */
    public static String getPackageName() {
        return packageName;
    }

    /**
     * Create a uri of file.
     *
     * @param file The file refers to the uri.
     *
     * @return Uri which refers to the file.
     */
    public static Uri getUriForFile(File file) {
        // The authority is the package name, so the manifest's FileProvider must declare that
        // authority and a path covering the file.
        return FileProvider.getUriForFile(ApplicationHolder.instance, getPackageName(), file);
    }
}
