/*
 * Sends a widget click to the tracking service, passing the id as its url argument. An
 * unsuccessful response and a thrown exception are both reported with the id, and neither reaches
 * the caller.
 */
package com.zennoren.content.repository

import app.util.reportMessage
import app.util.reportWithCause
import com.zennoren.content.network.TrackService

class CiaWidgetRepository(
    private val trackService: TrackService
) {
    suspend fun trackCiaWidgetClick(id: String) {
        try {
            val response = trackService.trackWidgetClicked(url = id)
            if (response.success.not()) {
                reportMessage("Exception : cia widget could not be un-success with $id")
            }
        } catch (e: Exception) {
            reportWithCause("Tracking Cia Widget click error with $id", e)
        }
    }
}
