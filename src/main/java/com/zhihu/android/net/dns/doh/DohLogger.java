/*
 * Sink for DohHttpResolver's fully formatted debug lines.
 */
package com.zhihu.android.net.dns.doh;

/**
 * DnsOverHttpResolver 日志记录接口
 */
interface DohLogger {
    void logD(String message);
}
