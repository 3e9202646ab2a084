package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri

/** Which widget to fill with recommendations for which article. */
data class MelsadexAdPlacementRecommendationsConfig(
    val articleUrl: Uri,
    val widgetId: String,
    val widgetIndex: Int,
)
