/*
 * One filter. The values property serializes under the JSON key "value", and field defaults to
 * FilterType.ID.value.
 */
package com.zennoren.userdatahub.network.request

import com.zennoren.userdatahub.network.FilterType
import com.google.gson.annotations.SerializedName

data class PreferenceFilter(
    @SerializedName("field") val field: String = FilterType.ID.value,
    @SerializedName("value") val values: List<String>? = null
)
