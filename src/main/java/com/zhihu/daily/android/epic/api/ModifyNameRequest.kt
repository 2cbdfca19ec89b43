/*
 * The JSON body for modifyName, which Jackson writes as one nullable "name" field.
 */
package com.zhihu.daily.android.epic.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ModifyNameRequest(
    @JvmField @field:JsonProperty("name") val name: String? = null
)
