/*
 * Holds optional header bidding details; every field defaults to null.
 */
package p.haeg.adnetwork

data class HeaderBiddingProperties(
    val biddingName: String? = null,
    val vendorName: String? = null,
    val cpm: Double? = null,
    val currency: String? = null,
    val creativeId: String? = null
)
