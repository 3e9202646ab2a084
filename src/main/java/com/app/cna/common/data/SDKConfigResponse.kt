/*
 * Moshi reads the cna_android_tv JSON key into cnaAndroid, which defaults to null.
 */
package com.app.cna.common.data

import com.squareup.moshi.Json

data class SDKConfigResponse(
    @Json(name = "cna_android_tv") val cnaAndroid: CNAAndroid? = null
)
