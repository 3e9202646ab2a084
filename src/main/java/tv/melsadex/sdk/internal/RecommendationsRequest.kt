package tv.melsadex.sdk.internal

/** What to ask the recommendations service for. */
class RecommendationsRequest {
    var articleUrl: String? = null
    var widgetId: String? = null
    var widgetIndex: Int = 0
}
