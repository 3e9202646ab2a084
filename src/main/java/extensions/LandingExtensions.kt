package extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.drawable.NetworkUtils
import app.util.isTablet
import app.util.reportException
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Advertisement
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.BaseFragment

// Helpers the section landing (SectionLandingFragment) calls that the tree has under no other name.

private const val AD_NETWORK_CODE = "4654"
private const val AD_UNIT = "cna_android"

fun isMailToUrl(url: String): Boolean = url.startsWith("mailto:", ignoreCase = true)

/** Hands a mailto: link to the reader's mail app; without one the link is dropped and reported. */
fun openMailClient(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        e.reportException()
    }
}

/** A colour such as "#B50000"; null when absent or not a colour. */
fun parseColorOrNull(color: String?): Int? =
    color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() }

fun Context.createBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

/** The loading view of a landing: shown until the first content arrives. */
fun showProgress(view: View?) {
    view?.isVisible = true
}

/** The path of a page URL ("https://host/business/" gives "business"); null for a blank or unparsable URL. */
fun buildScreenName(pageUrl: String, brand: String): String? {
    if (pageUrl.isBlank()) return null
    val path = runCatching { Uri.parse(pageUrl).path }.getOrNull() ?: pageUrl
    return path.trim('/').ifBlank { brand }
}

fun BaseFragment<*>.trackScreenView(screenName: String, brand: String, contentLabel: String) {
    analyticsManager.trackPage(SectionEvent(screenName, contentLabel, null, screenName, brand))
}

/** The page source the shorts player is told: the page URL's path without slashes. */
fun formatPageSource(pageUrl: String?): String? = pageUrl?.let { buildScreenName(it, "") }

/** The third ad unit level of a landing: its URL's path with '/' as '_' ("/news/business" gives "news_business"). */
fun toAdUnit(pageUrl: String): String = (buildScreenName(pageUrl, "") ?: "").replace('/', '_')

/** The leaderboard sizes: a phone takes 320x50 and 320x100, a tablet also 728x90. */
fun getAdSizes(context: Context): List<List<Any>> =
    if (context.isTablet()) listOf(listOf(728, 90), listOf(320, 50), listOf(320, 100))
    else listOf(listOf(320, 50), listOf(320, 100))

/** The ad shown after a landing's top stories; its page levels are set by the landing. */
fun createAdvertisement(pageUrl: String, sizes: List<List<Any>>): Advertisement = Advertisement(
    adView = null,
    id = null,
    adUnit1 = AD_UNIT,
    adUnit2 = "lb1",
    adUnit3 = toAdUnit(pageUrl),
    adUnit4 = null,
    adUnit5 = null,
    device = null,
    networkCode = AD_NETWORK_CODE,
    sizes = sizes,
    correlator = null,
)

/** The reader's video autoplay setting: always, only on Wi-Fi, or never. */
fun Fragment.isAutoPlayEnabled(autoPlay: VideoAutoPlay): Boolean = when (autoPlay) {
    VideoAutoPlay.ALWAYS -> true
    VideoAutoPlay.WIFI_ONLY -> NetworkUtils.isOnWifi(requireContext())
    VideoAutoPlay.NEVER -> false
}

/**
 * A shorts page (its title component's background is the shorts colour) shows its rows on that
 * background. The rows carry the page's colour already (every row's theme is the title
 * component's background), so the adapter binds its rows again to apply it.
 */
fun app.story.list.FeedAdapter.setShortsBackground(enabled: Boolean) {
    if (enabled) notifyItemRangeChanged(0, itemCount)
}
