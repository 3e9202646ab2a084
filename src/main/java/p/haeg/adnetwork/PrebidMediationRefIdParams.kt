/*
 * Cache reference ids for WebView, Android dialog and ExoPlayer lookups, each defaulting to
 * UNCACHEABLE.
 */
package p.haeg.adnetwork

internal data class PrebidMediationRefIdParams(
    val webView: CacheStructure = CacheStructure.UNCACHEABLE,
    val androidDialog: CacheStructure = CacheStructure.UNCACHEABLE,
    val exoPlayer: CacheStructure = CacheStructure.UNCACHEABLE
)
