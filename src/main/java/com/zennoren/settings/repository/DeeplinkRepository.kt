/*
 * Turns a deeplink string into data the UI can act on by asking DeepLinkService to translate it.
 * getDeeplinkCtaInfo sends only the URI path and builds a CtaInfo from the reply, falling back to
 * the raw link as the URL. getDeeplinkMetaData sends the whole string and maps the reply's type to
 * a DeepLinkType plus id. Neither method throws: every failure becomes a fallback value.
 */
package com.zennoren.settings.repository

import androidx.core.net.toUri
import com.zennoren.content.model.CtaInfo
import com.zennoren.settings.network.DeepLinkService
import com.zennoren.ui.DeepLinkType

open class DeeplinkRepository(private val deepService: DeepLinkService) {

    suspend fun getDeeplinkCtaInfo(deeplink: String?): CtaInfo {
        return try {
            deeplink?.toUri()?.path?.let {
                // A null response still yields a CtaInfo, with type, id and URL all null.
                val response = deepService.translateDeeplinkPath(it)
                try {
                    CtaInfo(
                        viewMoreType = response?.type,
                        viewMoreId = response?.id,
                        viewMoreUrl = response?.absolutePath,
                        viewMoreTitle = null
                    )
                } catch (e: Throwable) {
                    // Same fallback shape as the outer ones: the raw deeplink as the URL, with no
                    // type or id.
                    CtaInfo(
                        viewMoreType = null,
                        viewMoreId = null,
                        viewMoreUrl = deeplink,
                        viewMoreTitle = null
                    )
                }
            }
                ?: CtaInfo(
                    viewMoreType = null,
                    viewMoreId = null,
                    viewMoreUrl = deeplink,
                    viewMoreTitle = null
                )


        } catch (e: Throwable) {
            // Any failure in parsing or in the service call lands here, so the caller still gets
            // the original deeplink as viewMoreUrl.
            CtaInfo(
                viewMoreType = null,
                viewMoreId = null,
                viewMoreUrl = deeplink,
                viewMoreTitle = null
            )
        }
    }

    suspend fun getDeeplinkMetaData(deeplink: String?): Pair<DeepLinkType, String?> {
        return try {
            val deeplinkType: DeepLinkType
            // Unlike getDeeplinkCtaInfo, the full deeplink string is sent, not its path. A null
            // deeplink or a null response becomes a thrown Exception so that the catch below
            // returns (UNKNOWN, null).
            val response = deeplink?.let { deepService.translateDeeplinkPath(it) }
                ?: throw Exception()

            // Type names match ignoring case, and branches are tried top to bottom; a null or
            // unlisted type gives UNKNOWN.
            deeplinkType = when {
                response.type.equals("article", true) == true -> DeepLinkType.ARTICLE
                response.type.equals("audio", true) -> DeepLinkType.AUDIO

                response.type.equals("author", true) -> DeepLinkType.AUTHOR

                // Must stay above the plain landing_page branch: a landing_page with
                // isWatchProgram true becomes WATCH_PROGRAM, while false or null falls through to
                // LANDING_PAGE.
                response.type.equals("landing_page", true) && response.isWatchProgram ?: false ->
                    DeepLinkType.WATCH_PROGRAM

                response.type.equals("landing_page", true) -> DeepLinkType.LANDING_PAGE
                response.type.equals("omnystudio_programs", true) -> DeepLinkType.OMNYSTUDIO_PROGRAMS
                response.type.equals("topic", true) -> DeepLinkType.TOPIC

                response.type.equals("video", true) -> DeepLinkType.VIDEO
                response.type.equals("all_vod", true) -> DeepLinkType.ALL_VOD
                response.type.equals("all_videos", true) -> DeepLinkType.ALL_VIDEO
                response.type.equals("all_podcasts", true) -> DeepLinkType.ALL_PODCAST
                response.type.equals("all_podcast_programs", true) -> DeepLinkType.ALL_PODCAST_PROGRAM
                response.type.equals("all_radio_programs", true) -> DeepLinkType.ALL_RADIO_PROGRAM
                // "fast" maps to SHORTS while "shorts" maps to SHORT_VIDEOS; these are two
                // distinct constants.
                response.type.equals("fast", true) -> DeepLinkType.SHORTS
                response.type.equals("shorts", true) -> DeepLinkType.SHORT_VIDEOS
                response.type.equals("visual_stories", true) -> DeepLinkType.VISUAL_STORIES
                response.type.equals("games", true) -> DeepLinkType.GAME
                else -> DeepLinkType.UNKNOWN
            }
            // The id is returned as the service gave it, even when the type is UNKNOWN.
            Pair(deeplinkType, response.id)
        } catch (t: Throwable) {
            Pair(DeepLinkType.UNKNOWN, null)
        }
    }
}
