package com.zennoren.content.model.analytics

// Falls back to the given default only when the videos entry is neither a string nor a list.
fun ArticleAnalyticsResponse.getVideoTitle(default: String?): String {
    val videos = omniture?.videos
    val title = when (videos) {
        is AnalyticsVideo.VideoString -> videos.value
        is AnalyticsVideo.VideoList -> videos.value?.firstOrNull()?.mediaTitle
        else -> default
    }
    // A null string, an empty list or an untitled first item gives "", not the default.
    return title ?: ""
}
