/*
 * Turns podcast playback events into Omny Studio consumption events and posts them in batches.
 * trackMediaEvent reads ids from the media URL through extractOmnyData and builds events with
 * toOmnyStudioEvent, which reads the session id and counter in the companion object. A session
 * start clears the buffer, and an end or seek-completed event in an active session is marked Stop
 * and sends the buffer in the background.
 */
package com.zennoren.analytics

import android.net.Uri
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.content.network.OmnyStudioService
import com.zennoren.content.network.request.OmnyStudioRequest
import ce.l0_2 as ErrorLogger
import com.valnedor.mobilesso.MCMobileSSO
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OmnyRepositoryImpl(private val omnyStudioService: OmnyStudioService) : AnalyticsManager() {
    /**
     * Holds the current session's events until a Stop event sends a copy of them.
     */
    private val eventStorage = mutableListOf<OmnyStudioRequest.Event>()

    // Picks the organization id (segment after "clips") and the media id (second to last segment) from the URL path.
    private fun extractOmnyData(mediaUrl: String): Pair<String, String>? {
        return try {
            val uri = Uri.parse(mediaUrl)
            // Without a "clips" segment, indexOf gives -1, so u1 becomes 0.
            val u1 = uri.pathSegments.indexOf("clips") + 1
            val u2 = uri.pathSegments.size - 2
            val pathSegments = uri.pathSegments
            // filterIndexed keeps path order, so segments a, clips, org, x, media, y give indices
            // 2 and 4, which yield (org, media). If u1 equals u2, only one item is left, it[1]
            // throws, and the catch returns null.
            return pathSegments.filterIndexed { index, s -> index == u1 || index == u2 }.takeIf { it.isNotEmpty() }
                ?.let { Pair(it[0], it[1]) }
        } catch (e: Exception) {
            ErrorLogger.a(e)
            null
        }
    }

    private fun triggerEvents(organizationId: String, payload: OmnyStudioRequest) {
        // Each call starts a new IO scope and does not wait for it, so failures are only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                omnyStudioService.eventConsumptionService(organizationId, payload)
            } catch (e: Exception) {
                ErrorLogger.a(e)
            }
        }
    }

    override fun trackMediaEvent(
        event: MediaEvent?,
        articleResponse: ArticleAnalyticsResponse?,
        pageResponse: PageAnalyticsResponse?,
        secondPageResponse: PageAnalyticsResponse?,
        mcMobileSSO: MCMobileSSO,
        custom: Map<String, Any?>,
        previousPage: String
    ) {
        // Only podcast events that are not progress updates and whose URL yields ids reach Omny.
        if (event?.mediaType == "Podcast" && event !is MediaProgressEvent) {
            val omnyData = extractOmnyData(event.mediaUrl)
            omnyData?.let {
                val organizationId = it.first
                var omnyEvent: OmnyStudioRequest.Event? = null
                when (event) {
                    is SessionStartEvent -> {
                        eventStorage.clear()
                        if (isSessionActive) {
                            isSessionActive = false
                        }
                        isSessionActive = true
                        // The session id and counter are reset before the next line because
                        // toOmnyStudioEvent reads both, so the start event gets seq 1.
                        sessionId = UUID.randomUUID().toString()
                        sequenceNo = 1
                        omnyEvent = event.toOmnyStudioEvent(omnyData)
                    }

                    is SessionEndEvent -> {
                        if (isSessionActive) {
                            omnyEvent = event.toOmnyStudioEvent(omnyData)
                            // The event is built with eventName Start, and setting type to Stop is
                            // what makes it flush the buffer below.
                            omnyEvent.type = OmnyEvent.Stop.toString()
                            isSessionActive = false
                        }

                    }

                    is SeekCompletedEvent -> {
                        if (isSessionActive) {
                            omnyEvent = event.toOmnyStudioEvent(omnyData)
                            // A completed seek ends the session the same way an end event does.
                            omnyEvent.type = OmnyEvent.Stop.toString()
                            isSessionActive = false
                        }

                    }

                    else -> {}
                }

                omnyEvent?.let {
                    eventStorage.add(it)
                    if (it.type == OmnyEvent.Stop.toString()) {
                        // toMutableList sends a copy, so a later clear cannot change the payload.
                        // inceptionPixel is always true here.
                        triggerEvents(
                            organizationId,
                            payload = OmnyStudioRequest(
                                events = eventStorage.toMutableList(),
                                inceptionPixel = it.type == OmnyEvent.Stop.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Session state lives in the companion, so every instance shares it.
     */
    companion object {
        var isSessionActive: Boolean = false
        var sequenceNo: Int = 1
        var sessionId: String = ""
    }
}

/**
 * ts is the playback position, or 0.0 when the event or position is null. seq post-increments, so
 * numbering runs 1, 2, 3 after a reset, and bt is epoch seconds.
 */
private fun MediaEvent?.toOmnyStudioEvent(data: Pair<String, String>) =
    OmnyStudioRequest.Event(
        data.first, data.second,
        OmnyRepositoryImpl.sessionId,
        eventName = OmnyEvent.Start.toString(), ts = this?.currentPosition?.toDouble() ?: 0.0,
        seq = OmnyRepositoryImpl.sequenceNo++, bt = System.currentTimeMillis() / 1000
    )
