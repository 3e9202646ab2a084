/*
 * Builds an Omny event from a media event and the (organisation, clip) pair, stamping it with the
 * shared session id and next sequence number.
 */
package com.zennoren.analytics.impl

import com.zennoren.analytics.impl.OmnyRepositoryImpl.Companion.sequenceNo
import com.zennoren.analytics.impl.OmnyRepositoryImpl.Companion.sessionId
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.network.request.OmnyStudioRequest.Event

/**
 * The post-increment means each call uses the current number, then advances it; deviceTime is in
 * whole seconds.
 */
internal fun toOmnyStudioEvent(event: MediaEvent?, extractedMediaUrl: Pair<String, String>) =
    Event(
        organisation = extractedMediaUrl.first,
        clip = extractedMediaUrl.second,
        sessionId = sessionId,
        type = OmnyEvent.Start.toString(),
        currentTime = event?.currentPosition?.toDouble() ?: 0.0,
        sequenceNo = sequenceNo++,
        deviceTime = System.currentTimeMillis() / 1000
    )
