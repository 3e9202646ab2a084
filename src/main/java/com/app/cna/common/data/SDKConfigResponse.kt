package com.app.cna.common.data

import D8.i_2

/**
 * cnaAndroid defaults to null, so callers must handle its absence.
 */
data class SDKConfigResponse(
    @i_2(name = "cna_android_tv") val cnaAndroid: CNAAndroid? = null
)
