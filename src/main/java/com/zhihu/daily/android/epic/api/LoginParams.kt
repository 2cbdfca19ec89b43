package com.zhihu.daily.android.epic.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body for login, serialized as {"access_token", "source", "expires_in", "refresh_token",
 * "user_id"}. The caller fills the fields one by one; source is "zhihu" or "sina".
 */
data class LoginParams(
    @JvmField @field:JsonProperty("access_token") var accessToken: String? = null,
    @JvmField @field:JsonProperty("source") var source: String? = null,
    @JvmField @field:JsonProperty("expires_in") var expiresIn: String? = null,
    @JvmField @field:JsonProperty("refresh_token") var refreshToken: String? = null,
    @JvmField @field:JsonProperty("user_id") var userId: String? = null
)
