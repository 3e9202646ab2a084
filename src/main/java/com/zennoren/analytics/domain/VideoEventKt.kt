/*
 * Enriches a video analytics event with data from a page or article analytics response and returns
 * a new copy of it. A PageAnalyticsResponse replaces the media id, duration, title and GfK map,
 * while an ArticleAnalyticsResponse replaces only the title and GfK map. Prepare, play, stop and
 * end events are copied. Any other event type, a null receiver, or a response of neither type
 * comes back unchanged.
 */
@file:JvmName("VideoEventKt")

package com.zennoren.analytics.domain

import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.getVideoTitle
import app.util.toIntOrZero

/**
 * With a null receiver, the GfK lookup compares "cp2" against the string "null", but the when
 * below falls to else, so null is still returned.
 */
fun VideoEvent?.createVideoEvent(pageAnalyticsResponse: Any): VideoEvent? {
    // Starting from the receiver means that any unmatched response or event type returns the input
    // as it was.
    var event: VideoEvent? = this
    when (pageAnalyticsResponse) {
        is PageAnalyticsResponse -> {
            // GfK entry whose "cp2" value matches this video's media id
            val gfkResponse = pageAnalyticsResponse.gfk?.firstOrNull { gfk ->
                gfk.cpMap?.get("cp2") == event?.mediaId.toString()
            }

            // When no entry matches, an empty map is used, so the copy clears any GfK map the
            // event already carried instead of keeping it.
            val gfkCpMap = gfkResponse?.cpMap ?: HashMap()

            // The GfK match above used the event's old mediaId before this value overwrites it; a
            // missing omniture block or field gives 0.
            val mediaId = pageAnalyticsResponse.omniture?.mediaId?.toIntOrZero() ?: 0
            // A missing duration likewise becomes 0 and replaces the event's existing value.
            val duration = pageAnalyticsResponse.omniture?.mediaDuration?.toIntOrZero() ?: 0

            // Fields that are not named in copy, such as currentPosition and videoUrl, keep their
            // values.
            event = when (event) {
                is VideoPrepareEvent -> {
                    (event as VideoPrepareEvent).copy(
                        mediaId = mediaId,
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        duration = duration,
                        gfkCpMap = gfkCpMap
                    )
                }
                is VideoPlayEvent -> {
                    (event as VideoPlayEvent).copy(
                        mediaId = mediaId,
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        duration = duration,
                        gfkCpMap = gfkCpMap
                    )
                }
                is VideoStopEvent -> {
                    (event as VideoStopEvent).copy(
                        mediaId = mediaId,
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        duration = duration,
                        gfkCpMap = gfkCpMap
                    )
                }
                is VideoEndEvent -> {
                    (event as VideoEndEvent).copy(
                        mediaId = mediaId,
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        duration = duration,
                        gfkCpMap = gfkCpMap
                    )
                }
                else -> event
            }
        }
        is ArticleAnalyticsResponse -> {
            // GfK entry whose "cp2" value matches this video's media id
            val gfkResponse = pageAnalyticsResponse.gfk?.firstOrNull { gfk ->
                gfk.cpMap?.get("cp2") == event?.mediaId.toString()
            }

            // This has the same empty-map rule as the page branch, but the mediaId and duration
            // are left untouched here.
            val gfkCpMap = gfkResponse?.cpMap ?: HashMap()

            event = when (event) {
                is VideoPrepareEvent -> {
                    (event as VideoPrepareEvent).copy(
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        gfkCpMap = gfkCpMap
                    )
                }
                is VideoPlayEvent -> {
                    (event as VideoPlayEvent).copy(
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        gfkCpMap = gfkCpMap
                    )
                }
                is VideoStopEvent -> {
                    (event as VideoStopEvent).copy(
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        gfkCpMap = gfkCpMap
                    )
                }
                is VideoEndEvent -> {
                    (event as VideoEndEvent).copy(
                        title = pageAnalyticsResponse.getVideoTitle(event.title),
                        gfkCpMap = gfkCpMap
                    )
                }
                else -> event
            }
        }
    }
    // This is the same instance as the receiver when no branch replaced it.
    return event
}
