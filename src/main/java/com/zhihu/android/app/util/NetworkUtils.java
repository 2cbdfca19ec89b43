package com.zhihu.android.app.util;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Network helpers.
 */
public class NetworkUtils {

    /**
     * Reads the body to its end and gives a new body with the same content and type, so the
     * content can be read again.
     */
    public static ResponseBody copy(ResponseBody body) throws IOException {
        return ResponseBody.create(body.contentType(), body.bytes());
    }
}
