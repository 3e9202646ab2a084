package app.util

import com.zennoren.content.model.Advertisement
import com.brightcove.player.model.DeliveryType
import java.net.URI
import java.time.OffsetDateTime
import java.util.Locale

/**
 * A copy of this ad for a content page: the section is the first path segment of the content URL
 * ("na" when there is none), the page type is "articlepage" and the last unit is "na". For example
 * "https://host/asia/some-story-123" gives section "asia".
 */
fun Advertisement.applyContentAdUnits(url: String?): Advertisement {
    val section = runCatching { URI(url).path }.getOrNull()
        ?.split("/")?.firstOrNull { it.isNotEmpty() } ?: "na"
    return copy(adUnit3 = section, adUnit4 = "articlepage", adUnit5 = "na")
}

/**
 * True when ads may run: noAds is not set, or the no-ads air time that this schedule date ends
 * (epoch seconds, epoch milliseconds or an ISO date-time with offset) is over. A schedule that
 * cannot be read keeps noAds in force.
 */
fun String?.isOutsideAirTime(noAds: Boolean?): Boolean {
    if (noAds != true) return true
    val value = this?.trim() ?: return false
    val endMillis = value.toLongOrNull()?.let { if (it < 100_000_000_000L) it * 1000 else it }
        ?: runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
        ?: return false
    return System.currentTimeMillis() > endMillis
}

/** The number with the given count of decimals and a dot, e.g. 95 gives "95.00". */
fun Number.formatFloat(decimals: Int = 2): String =
    String.format(Locale.US, "%.${decimals}f", toDouble())

/**
 * True when a Brightcove manifest can be requested (account and video id both non-empty) or the
 * url is an http(s) address of a known delivery type; as app.video.hasVideoSource, whose file is
 * not in this build.
 */
fun hasVideoSource(accountId: String?, videoId: String?, url: String? = null): Boolean {
    val safeUrl = url?.trim() ?: ""
    return (!accountId.isNullOrEmpty() && !videoId.isNullOrEmpty()) ||
        (safeUrl.startsWith("http", ignoreCase = true) && safeUrl.getDeliveryType() != DeliveryType.UNKNOWN)
}
