package util

import com.zennoren.content.model.Advertisement

private val PHONE_LEADERBOARD: List<List<Any>> = listOf(listOf(320, 50), listOf(320, 100))
private val TABLET_LEADERBOARD: List<List<Any>> = listOf(listOf(728, 90))
private val TABLET_LANDSCAPE_LEADERBOARD: List<List<Any>> = listOf(listOf(970, 90), listOf(728, 90))

/**
 * The leaderboard (lb1) ad at the top of a games page of type [pageType]: its sizes follow the
 * device and, on tablets, the orientation.
 */
fun newDisplayAdvertisement(
    isTablet: Boolean,
    isLandscape: Boolean,
    deviceType: String,
    pageType: String,
): Advertisement = newCustomAdvertisement(
    "cna_android", "lb1", pageType, "games", "games", device = deviceType
).copy(
    sizes = when {
        isTablet && isLandscape -> TABLET_LANDSCAPE_LEADERBOARD
        isTablet -> TABLET_LEADERBOARD
        else -> PHONE_LEADERBOARD
    }
)
