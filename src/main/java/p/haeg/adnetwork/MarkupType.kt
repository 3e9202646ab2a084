package p.haeg.adnetwork

/** The markup of an ad a bidder returned. */
enum class MarkupType {
    JSON,
    MRAID,
    UNKNOWN,
    VAST
}
