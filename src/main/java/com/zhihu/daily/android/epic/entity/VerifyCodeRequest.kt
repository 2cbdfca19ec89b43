/*
 * Request body pairing the phone number (phone_no) with the code (digits).
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class VerifyCodeRequest(
        @field:JsonProperty("phone_no") @JvmField val phoneNumber: String,
        @field:JsonProperty("digits") @JvmField val code: String
)
