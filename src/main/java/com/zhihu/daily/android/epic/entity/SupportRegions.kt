/*
 * Wraps the region list that Jackson reads from the data key.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class SupportRegions(
        @JsonProperty("data") val regions: List<Region>
)
