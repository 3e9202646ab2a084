package p.haeg.adnetwork

/** How an ad's markup is encoded. */
enum class ContentType {
    JSON,
    MRAID_HTML,
    MRAID_HTML_ENCODED,
    MRAID_HTML_URL,
    MRAID_HTML_VIDEO,
    UNKNOWN,
    VAST,
    VAST_ENCODED
}
