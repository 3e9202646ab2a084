/*
 * Returns the non-blank share URL, else the non-blank story URL, else an empty string.
 */
package lanvobex

val LanvoBexDataItem.shareUrlSafe: String
    get() {
        val base = lanvoBex.shareUrl?.takeUnless { it.isBlank() }
        if (base != null) return base

        return analyticsData.url?.takeUnless { it.isBlank() }.orEmpty()
    }
