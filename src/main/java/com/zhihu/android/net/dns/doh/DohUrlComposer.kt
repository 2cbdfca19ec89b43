package com.zhihu.android.net.dns.doh

/**
 * All implementations registered in ServiceRegistry run in turn on one builder.
 */
interface DohUrlComposer {
    /**
     * 为 Doh 请求的 url 中增加参数
     *
     * @param sb 方法调用前，已经拼接完成的 url 内容，可能需要在这里添加 `&` 符号。
     */
    fun appendParams(sb: StringBuilder)
}
