/*
 * Fetches chapter markers for an id and turns any exception into a response with an empty chapter
 * list, so callers always get a result instead of an error.
 */
package com.zennoren.content.repository

import com.zennoren.content.network.ChapterMarkerService
import com.zennoren.content.network.response.ChapterMarkerResponse

class ChapterMarkerRepository(
    private val chapterMarkerService: ChapterMarkerService,
) {

    suspend fun fetchChapterMarkers(id: String): ChapterMarkerResponse {
        return try {
            chapterMarkerService.getChapterMarkers(id)
        } catch (ex: Exception) {
            ChapterMarkerResponse(chapters = emptyList())
        }
    }
}
