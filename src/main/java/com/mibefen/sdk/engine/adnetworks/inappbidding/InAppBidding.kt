package com.mibefen.sdk.engine.adnetworks.inappbidding

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * The bid objects an app got from in-app bidding networks (Amazon, Nimbus), handed to the SDK
 * so it can read the winning bid of an ad: one per network, format and mediation ad unit.
 */
class InAppBidding(private val bids: Map<Triple<AdSdk, AdFormat, String>, Any>) {
    /** Amazon's bid response for an ad of [adFormat] in [adUnitId], or null. */
    fun getAmazonObject(adFormat: AdFormat, adUnitId: String): Any? = bids[Triple(AdSdk.AMAZON, adFormat, adUnitId)]

    /** Nimbus's bid response for an ad of [adFormat] in [adUnitId], or null. */
    fun getNimbusObject(adFormat: AdFormat, adUnitId: String): Any? = bids[Triple(AdSdk.NIMBUS, adFormat, adUnitId)]
}
