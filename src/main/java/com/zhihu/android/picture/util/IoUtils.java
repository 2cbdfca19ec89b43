package com.zhihu.android.picture.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes closeable if it is not null, ignoring a failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
