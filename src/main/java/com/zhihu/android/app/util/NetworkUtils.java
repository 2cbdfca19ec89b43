package com.zhihu.android.app.util;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Network helpers.
 */
public class NetworkUtils {

    /**
     * Reads the body fully and returns a new body with the same content type over those bytes, so
     * it can be read again after the original is consumed. The original body is closed.
     */
    public static ResponseBody copy(ResponseBody body) throws IOException {
        try {
            byte[] bytes = body.bytes();
            return ResponseBody.create(body.contentType(), bytes);
        } finally {
            body.close();
        }
    }
}
