package com.zhihu.android.api.net;

import com.zhihu.android.api.util.JsonMapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit services over OkHttpFamily's api client, so every call gets the api
 * interceptors (the decorators' headers and the host rewrite). The services name absolute urls;
 * the base url only serves relative ones. OkHttpFamily.initClients must have run.
 */
public class Net {

    private static final String BASE_URL = "https://api.example/";

    private static Retrofit retrofit;

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null || retrofit.callFactory() != OkHttpFamily.apiClient) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpFamily.apiClient)
                    .addConverterFactory(JacksonConverterFactory.create(JsonMapper.getMapper()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
