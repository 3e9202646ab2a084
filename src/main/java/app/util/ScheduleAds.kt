package app.util

import com.zennoren.content.model.Advertisement

/**
 * An ad slot of a page that is no landing (the TV schedule): its levels are the page's ad type, layout and
 * category, for the given device ([deviceType]).
 */
fun createAdvertisement(adType: String, layout: String, category: String, device: String): Advertisement = Advertisement(
    adView = null,
    id = adType,
    adUnit1 = "cna_android",
    adUnit2 = "mrec1",
    adUnit3 = adType,
    adUnit4 = layout,
    adUnit5 = category,
    device = device,
    networkCode = "4654",
    sizes = listOf(listOf(300, 250)),
    correlator = null,
)
