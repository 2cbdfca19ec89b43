/*
 * Jackson-mapped success flag returned by simple API calls.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class CommonResult(
    @JsonProperty("success")
    val success: Boolean
)
