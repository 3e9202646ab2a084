package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.AdBlockReason

/** One blocked-ad incident: the ad unit it happened on and why the ad was blocked. */
class AdIncidentInfo(val blockReasons: Array<AdBlockReason>? = null) {
    var unitId: String? = null
}
