package com.zhihu.android.za;

/**
 * The analytics server the sender posts to. Null or empty leaves LogSender's default endpoint.
 */
public class ServerConfig {
    public static volatile String baseUrl;
}
