/*
 * Request body carrying the phone number under the JSON key phone_no.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class SendCodeRequest(
        @field:JsonProperty("phone_no") @JvmField val phoneNumber: String
)
