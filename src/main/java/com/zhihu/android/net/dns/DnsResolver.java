/*
 * An OkHttp Dns lookup plus a source name that labels its answers.
 */
package com.zhihu.android.net.dns;

import okhttp3.Dns;

public interface DnsResolver extends Dns {

    /**
     * 用作调试的域名解析结果来源名称
     *
     * @return 解析源名称
     */
    String getSourceName();
}
