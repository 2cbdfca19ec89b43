/*
 * The JSON body for anonymousLogin, which Jackson writes as one nullable "data" field.
 */
package com.zhihu.daily.android.epic.api

import com.fasterxml.jackson.annotation.JsonProperty

data class AnonymousLoginRequest(
    @JvmField @field:JsonProperty("data") val data: String? = null
)
