/*
 * Region record that Jackson binds from JSON keys is_hot, code, name and abbr.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class Region(
        @JsonProperty("is_hot") val isHot: Boolean,
        @JsonProperty("code") val code: String,
        @JsonProperty("name") val name: String,
        @JsonProperty("abbr") val abbr: String
)
