/*
 * Exposes the QR code request as a singleton object. Each call is forwarded unchanged to one
 * ShareCoreService instance built by Net.createService.
 */
package com.zhihu.android.library.sharecore.api

import com.zhihu.android.api.net.Net
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

object QrCodeApi : ShareCoreService {

    /**
     * Created when the object is first used, and shared by every fetchQrCode call.
     */
    private val service: ShareCoreService = Net.createService(ShareCoreService::class.java)

    @GET("https://api.example/image_share/qrcode")
    override fun fetchQrCode(@Query("content") content: String, @Query("size") size: Int, @Query("fill_color") fillColor: String?, @Query("back_color") backColor: String?): Single<ResponseBody> {
        return service.fetchQrCode(content, size, fillColor, backColor)
    }
}
