package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * One analysed ad: why it was blocked or reported, and the ad view, format, ad unit, network and
 * creative it happened on.
 */
class AdIncidentInfo @JvmOverloads constructor(
    val blockReasons: Array<AdBlockReason>? = null,
    val reportReasons: Array<AdBlockReason>? = null,
    val adVerified: Boolean = false,
    val pubIssues: String? = null,
    val frames: String? = null
) {
    var view: Any? = null
    var adFormat: AdFormat? = null
    var unitId: String? = null
    var adNetwork: AdSdk? = null
    var creativeId: String? = null
}
