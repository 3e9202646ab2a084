/*
 * Matches saved keyword bundles against the view model's current video id and sends each resulting
 * keyword string through KeywordCollector into articleIdFlow.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class KeywordsCollection(
    private val flow: Flow<Pair<String, Map<String, String>?>>,
    private val model: VideoDetailsViewModel
) {

    suspend fun collectKeywords() {
        // combine runs again on each new value from either flow, using the latest value of the
        // other, and emits nothing until both have produced one.
        flow.combine(
            model.videoIdFlow,
            ::keywordsFor
        ).collect(
            KeywordCollector(model)
        )
    }

    // Keywords for the current video, a placeholder when none are set, or null for another video.
    private fun keywordsFor(
        pair: Pair<String, Map<String, String>?>,
        videoId: String
    ): String? {
        val (savedId, bundle) = pair
        return if (savedId == videoId) {
            // With matching ids, a null bundle, a missing key or a blank value such as " " all
            // give the placeholder.
            val keywords = bundle?.get("cmskeywords")
            val sanitized = keywords?.takeUnless(String::isBlank)
            sanitized ?: "NA,cat:NA"
        } else {
            // KeywordCollector drops this null, so a bundle saved for another video sends nothing.
            null
        }
    }
}
