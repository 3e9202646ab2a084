package p.haeg.adnetwork

/** The kind of creative an ad shows. */
enum class AdType {
    HTML,
    JSON,
    MRAID,
    NORMAL,
    UNKNOWN,
    VAST,
    VIDEO
}
