package p.haeg.adnetwork

/** The markup an ad carries. */
enum class AdDataType {
    JSON,
    MRAID,
    UNKNOWN,
    VAST
}
