/*
 * Retrofit declaration of a single JSON POST to a fixed absolute URL that sends a request body
 * with origin and userAgent headers; it returns an RxJava Observable of the raw response, which
 * has no body type.
 */
package com.zhihu.android.app.mercury.webview.profiler;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProfilerApi {

    @Headers("Content-type: application/json")
    @POST("https://www.site.example/sc-profiler")
    Observable<Response<Void>> reportProfile(@Header("origin") String origin, @Header("userAgent") String userAgent, @Body RequestBody requestBody);

}
