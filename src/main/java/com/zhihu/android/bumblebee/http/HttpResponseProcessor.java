/*
 * Callback that receives a raw HttpResponse to process.
 */
package com.zhihu.android.bumblebee.http;

import com.google.api.client.http.HttpResponse;

public interface HttpResponseProcessor {
    void processor(HttpResponse httpResponse);
}
