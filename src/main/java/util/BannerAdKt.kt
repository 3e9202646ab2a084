package util

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisResult
import com.zennoren.content.model.Advertisement

/**
 * Requests a banner for this slot. The ad view is made on first use, on [context], with the
 * unit path "/networkCode/adUnit1/.../adUnit5" (blank parts left out) and the slot's sizes.
 * [onAppEvent] gets the creative's app events, [onFailed] and [onLoaded] the load result.
 * When [isMibefen] is on, the loaded banner is handed to the ad-quality SDK, and [onBlocked] hears
 * of each ad it blocks (before or after display).
 */
fun Advertisement.loadBannerAd(
    context: Context,
    customParams: HashMap<String, Any>?,
    isMibefen: Boolean,
    onAppEvent: (String, String) -> Unit,
    onFailed: () -> Unit,
    onLoaded: () -> Unit,
    onBlocked: (AdIncidentInfo?) -> Unit
) {
    val view = adView ?: AdManagerAdView(context).also { created ->
        created.adUnitId = listOf(networkCode, adUnit1, adUnit2, adUnit3, adUnit4, adUnit5)
            .filterNot { it.isNullOrBlank() }
            .joinToString(separator = "/", prefix = "/")
        val adSizes = sizes.orEmpty().mapNotNull { size ->
            val width = (size.getOrNull(0) as? Number)?.toInt()
            val height = (size.getOrNull(1) as? Number)?.toInt()
            if (width != null && height != null) AdSize(width, height) else null
        }
        created.setAdSizes(*(if (isFluid) adSizes + AdSize.FLUID else adSizes).toTypedArray())
        adView = created
    }
    view.setAppEventListener(AppEventListener { name, data -> onAppEvent(name, data) })
    view.setAdListener(object : AdListener() {
        override fun onAdLoaded() {
            if (isMibefen) MibeFen.addBannerView(AdSdk.GAM, view, AHAnalyzeListener { result, info ->
                if (result == AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY || result == AdAnalysisResult.BLOCKED_AFTER_AD_DISPLAY) {
                    onBlocked(info)
                }
            })
            onLoaded()
        }
        override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
    })
    val request = AdManagerAdRequest.Builder()
    customParams?.forEach { (key, value) -> request.addCustomTargeting(key, value.toString()) }
    view.loadAd(request.build())
}

/**
 * The VAST tag asked for when a video has no ad model of its own: this string is the ad unit
 * path, [correlator] ties the requests of one page view together.
 */
fun String.buildPassbackUrl(correlator: String): String =
    "https://pubads.ad-server.example/gampad/ads?iu=/$this&env=vp&gdfp_req=1&output=vast" +
        "&unviewed_position_start=1&correlator=$correlator"
