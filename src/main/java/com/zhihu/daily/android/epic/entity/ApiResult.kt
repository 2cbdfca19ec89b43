/*
 * Jackson-mapped API status: a status code plus an optional error message.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiResult(
    @JsonProperty("error_msg")
    val errorMsg: String? = null,

    @JsonProperty("status")
    val status: Int
) {
    /**
     * Status 0 with message "x" still counts as an error.
     */
    val hasNoError: Boolean
        get() = status == 0 && errorMsg.isNullOrEmpty()
}
