/*
 * Reports podcast playback sessions to the Omny Studio event service. trackMediaEvent filters
 * incoming media events, turns start, end and seek-completed events into Omny events with
 * toOmnyStudioEvent, and buffers them in eventStorage. Once a Stop event is buffered, the whole
 * buffer is sent in the background by triggerEvents. Session flag, id and sequence counter live in
 * the companion, so every instance shares them; a SessionStartEvent must come first for later
 * events to be recorded.
 */
package com.zennoren.analytics.impl

import android.net.Uri
import androidx.annotation.Keep
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.content.network.OmnyStudioService
import com.zennoren.content.network.request.OmnyStudioRequest
import com.zennoren.content.network.request.OmnyStudioRequest.Event
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class OmnyRepositoryImpl(
    private val omnyStudioService: OmnyStudioService,
): AnalyticsManager() {
    /**
     * Companion state is shared by all instances and is read by toOmnyStudioEvent for sessionId
     * and sequenceNo.
     */
    companion object {
        var isSessionActive: Boolean = false
        var sessionId: String = ""
        var sequenceNo: Int = 1
    }

    /**
     * Buffer of the current session's events; it is cleared only when a new session starts, not
     * after sending.
     */
    private val eventStorage = mutableListOf<Event>()

    /**
     * Extracts the path segment after "clips" and the second-to-last path segment
     * from the audio url provided
     */
    private fun extractMediaUrl(url: String): Pair<String, String>? {
        // For path segments [a, clips, X, Y, file.mp3], firstElm is 2 and secondElm is 3, giving
        // (X, Y). Without "clips", indexOf gives -1, so firstElm becomes 0.
        return try {
            val uri = Uri.parse(url)
            val firstElm = uri.pathSegments.indexOf("clips") + 1
            val secondElm =  uri.pathSegments.size -2
            val result = uri.pathSegments
                .filterIndexed { index, _ -> index == firstElm || index == secondElm }
            // If both indices hit the same segment, result has one element and result[1] throws,
            // which the catch turns into null.
            if(result.isEmpty()) null else Pair(result[0], result[1])
        } catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Each call starts its own IO coroutine and does not wait for it; failures are only printed.
     */
    private fun triggerEvents(organizationId: String, omnyStudioRequest: OmnyStudioRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                omnyStudioService.eventConsumptionService(organizationId, omnyStudioRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun trackMediaEvent(
        event: MediaEvent?,
        articleResponse: ArticleAnalyticsResponse?,
        pageResponse: PageAnalyticsResponse?,
        secondPageResponse: PageAnalyticsResponse?,
        profile: Profile?,
        mutableMap: Map<String, Any?>,
        previousPage: String,
    ) {
        var omnyStudioEvent: Event? = null

        // Progress events and non-podcast media are ignored, as are URLs that extractMediaUrl
        // cannot split.
        if (event != null && event.mediaType == "Podcast" && event !is MediaProgressEvent) {
            extractMediaUrl(event.mediaUrl)?.run {
                when (event) {
                    is SessionStartEvent -> {
                        // A new session drops buffered events, gets a fresh UUID and restarts
                        // numbering at 1, so its Start event has sequence 1.
                        eventStorage.clear()
                        if (isSessionActive) {
                            isSessionActive = false
                        }
                        isSessionActive = true
                        sessionId = UUID.randomUUID().toString()
                        sequenceNo = 1

                        omnyStudioEvent = toOmnyStudioEvent(event, this)
                    }
                    is SessionEndEvent -> {
                        if (isSessionActive) {
                            omnyStudioEvent = toOmnyStudioEvent(event, this)
                            omnyStudioEvent?.type = OmnyEvent.Stop.toString()
                            isSessionActive = false
                        }

                    }
                    is SeekCompletedEvent -> {
                        // This return leaves trackMediaEvent entirely, so a seek outside an active
                        // session records nothing.
                        if (!isSessionActive) return
                        omnyStudioEvent = toOmnyStudioEvent(event, this)
                        omnyStudioEvent?.type = OmnyEvent.Stop.toString()
                        isSessionActive = false
                    }
                }
                omnyStudioEvent?.let {
                    eventStorage.add(it)
                    if (it.type == OmnyEvent.Stop.toString()) {
                        // The first URL segment serves as the organization id, and a copy of the
                        // buffer is sent, so later changes to eventStorage do not affect the
                        // request.
                        triggerEvents(
                            first, OmnyStudioRequest(
                                events = eventStorage.toMutableList(),
                                isFinalize = it.type == OmnyEvent.Stop.toString()
                            )
                        )
                    }
                }
            }
        }
    }
}
