/*
 * Declares Retrofit endpoints for favourite stories: the first page, then older pages keyed by a
 * time value in the path.
 */
package com.zhihu.daily.android.epic.api

import com.zhihu.daily.android.epic.entity.Favorites
import retrofit2.http.GET
import retrofit2.http.Path

interface FavoritesApi {
    @GET("https://api.example/api/4/favorites/")
    suspend fun getFavorites(): Favorites

    @GET("https://api.example/api/4/favorites/before/{time}")
    suspend fun getFavoritesBefore(@Path("time") time: Long): Favorites
}
