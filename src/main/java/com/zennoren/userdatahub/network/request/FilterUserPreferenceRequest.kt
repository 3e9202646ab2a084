/*
 * Body for the filter endpoint: an optional list of field and value filters.
 */
package com.zennoren.userdatahub.network.request

import com.google.gson.annotations.SerializedName

data class FilterUserPreferenceRequest(
    @SerializedName("filters") val filters: List<PreferenceFilter>? = null
)
