package com.zhihu.android.net

import androidx.annotation.Keep
import java.io.IOException
import okhttp3.Request

/**
 * Wraps an internal OkHttp failure of [request] into an [IOException].
 */
@Keep
class OkHttpWrapperException(request: Request, cause: Throwable) :
    IOException("OkHttp internal error, method: ${request.method()}, url: ${request.url()}", cause)
