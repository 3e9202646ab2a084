package app.util

import android.net.Uri
import com.zennoren.content.model.Advertisement
import com.zennoren.util.AdsModel

/** The VAST ad tag for [adsModel]; "" without one. */
fun buildVastUrl(adsModel: AdsModel?): String = adsModel?.let {
    "https://pubads.ad-server.example/gampad/ads?iu=/${it.buildAdTagUrl()}&env=vp&gdfp_req=1" +
        "&output=vast&unviewed_position_start=1&correlator=${it.getCorrelator()}" +
        "&url=${Uri.encode(it.getUrl())}"
}.orEmpty()

@JvmName("vastUrlOf")
fun AdsModel.buildVastUrl(): String = buildVastUrl(this)

/** Destroys the ad's view and lets it go. */
fun releaseAd(ad: Advertisement?) {
    ad?.adView?.destroy()
    ad?.adView = null
}

@JvmName("releaseAdOf")
fun Advertisement.releaseAd() = releaseAd(this)

@JvmName("releaseAdsOf")
fun List<Advertisement>?.releaseAd() = this?.forEach { releaseAd(it) }
