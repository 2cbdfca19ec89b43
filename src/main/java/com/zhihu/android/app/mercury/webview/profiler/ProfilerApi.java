package com.zhihu.android.app.mercury.webview.profiler;

import f.a.n;

import k.c.i_2;
import k.c.k_2;
import k.c.o;
import k.r;

import okhttp3.ab;

public interface ProfilerApi {

    /**
     * The request body is declared as JSON, and origin and userAgent are passed alongside it.
     */
    @k_2(a = "Content-type: application/json")
    @o(a = "https://www.site.example/sc-profiler")
    n<r<Void>> reportProfile(@i_2(a = "origin") String origin, @i_2(a = "userAgent") String userAgent, @k.c.a_2 ab requestBody);

}
