package util

import com.zennoren.content.model.Advertisement

private const val AD_NETWORK_CODE = "4654"
private val MEDIUM_RECTANGLE: List<List<Any>> = listOf(listOf(300, 250))

/**
 * A list-page ad: unit, slot, page, position and section fill the five ad unit levels in that
 * order. Null targeting values are left out.
 */
fun newCustomAdvertisement(
    adUnit: String,
    adSlotType: String,
    adPageType: String,
    adPositionType: String,
    adSectionType: String,
    device: String? = null,
    customTargeting: Map<String, Any?>? = null
): Advertisement = Advertisement(
    adView = null,
    id = null,
    adUnit1 = adUnit,
    adUnit2 = adSlotType,
    adUnit3 = adPageType,
    adUnit4 = adPositionType,
    adUnit5 = adSectionType,
    device = device,
    networkCode = AD_NETWORK_CODE,
    sizes = MEDIUM_RECTANGLE,
    customParam = customTargeting?.let { targeting ->
        HashMap<String, Any>().apply { targeting.forEach { (key, value) -> if (value != null) put(key, value) } }
    },
    correlator = null
)

/** An ad in the given slot of a list page, without a device type. */
fun newSlotAdvertisement(
    adUnit: String,
    adSlotType: String,
    adPageType: String,
    adPositionType: String,
    adSectionType: String,
    customTargeting: Map<String, Any?>? = null
): Advertisement = newCustomAdvertisement(
    adUnit, adSlotType, adPageType, adPositionType, adSectionType, customTargeting = customTargeting
)

/** The first ad of a topic page: the leaderboard slot of the given unit. */
fun newTopicAdvertisement(
    adPageType: String,
    adPositionType: String,
    adSectionType: String,
    adUnit: String = "cna_android",
    customTargeting: Map<String, Any?>? = null
): Advertisement = newSlotAdvertisement(
    adUnit, "lb1", adPageType, adPositionType, adSectionType, customTargeting
)

/** A listing's leaderboard ad for [device] (the search results' first ad). */
fun newAdvertisement(
    adPageType: String,
    adPositionType: String,
    adSectionType: String,
    device: String?,
): Advertisement = newCustomAdvertisement("cna_android", "lb1", adPageType, adPositionType, adSectionType, device)
