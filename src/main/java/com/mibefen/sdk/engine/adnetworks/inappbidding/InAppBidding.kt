package com.mibefen.sdk.engine.adnetworks.inappbidding

import com.mibefen.sdk.engine.AdSdk

/**
 * The bid objects an app got from in-app bidding networks (Amazon, Nimbus) for one ad, handed to
 * the SDK with the ad so it can read the winning bid.
 */
class InAppBidding(private val bids: Map<AdSdk, Any>) {
    /** Amazon's bid response for this ad, or null. */
    fun getAmazonObject(): Any? = bids[AdSdk.AMAZON]

    /** Nimbus's bid response for this ad, or null. */
    fun getNimbusObject(): Any? = bids[AdSdk.NIMBUS]
}
