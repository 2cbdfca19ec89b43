package com.zhihu.android.api.util;

import com.zhihu.android.api.model.AppInfo;

/**
 * Host rewriting of ApiEnvironment.
 */
public class UrlRewriter {

    /**
     * In the development environment a production host is swapped for its development twin, as
     * ApiEnvironment.getApiBaseUrl does for the api host; otherwise the host stays.
     */
    public static String rewriteHost(String host, AppInfo app, boolean development) {
        if (!development) {
            return host;
        }
        return host.replace(".qna.example", ".qna-dev.example");
    }
}
