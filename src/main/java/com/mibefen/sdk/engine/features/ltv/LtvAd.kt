/*
 * Holds one ad impression's data in mutable fields, and @Keep stops code shrinking from removing
 * or renaming the class. Unset ids and timestamps default to -1, while clicks and revenue default
 * to zero.
 */
package com.mibefen.sdk.engine.features.ltv

import androidx.annotation.Keep

@Keep
internal data class LtvAd(
    var pimp_id: String = "",
    var imp_id: String = "",
    var padf: Int? = 0,
    var creative_id: String = "",
    var mediation: Int = -1,
    var mediation_ver: String = "",
    var ad_network: Int = -1,
    var ad_network_ver: String = "",
    var ad_loaded_ts: Long = -1L,
    var ad_display_ts: Long = -1L,
    var ad_close_ts: Long = -1L,
    var ad_clicks: Int = 0,
    var revenue: Double = 0.0,
    var precision: String = "",
    var currency: String = "USD",
    var blocked_triggers: Set<Int> = HashSet(),
)
