package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig

/**
 * Top-level response shape.
 * All platform-specific fields live inside sub-objects (see [PlatformConfig]).
 */
internal data class SdkConfigResponse(
    @SerializedName("android") val android: PlatformConfig? = null
) {
    /**
     * Internal safe converter: unwraps the android sub-object and returns a sanitized [AgeConfig].
     */
    fun toAgeConfig(): AgeConfig = AgeConfig(
        age         = android?.safeAge()           ?: 18,
        isUpper     = android?.safeIsUpper()       ?: false,
        bypassAge   = android?.safeBypassAgeCheck() ?: false,
        popupMessages = android?.popupMessages       ?: emptyMap()
    )
}
