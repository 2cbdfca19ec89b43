/*
 * Declares the GET request for a QR code image. Its four arguments become query parameters, and
 * the raw response body arrives through a Single.
 */
package com.zhihu.android.library.sharecore.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface ShareCoreService {

    @GET("https://api.example/image_share/qrcode")
    fun fetchQrCode(@Query("content") content: String, @Query("size") size: Int, @Query("fill_color") fillColor: String?, @Query("back_color") backColor: String?): Single<ResponseBody>
}
