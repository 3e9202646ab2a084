/*
 * Fetches chapter markers from a caller-supplied path glued directly after "api". For example,
 * "/v1/markers/7" becomes api/v1/markers/7, with its slashes left unescaped.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.ChapterMarkerResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ChapterMarkerService {
    @GET("api{chapterMarkerPath}")
    suspend fun getChapterMarkers(
        @Path(value = "chapterMarkerPath", encoded = true) chapterMarkerPath: String
    ): ChapterMarkerResponse
}
