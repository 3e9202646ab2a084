/*
 * Base type for analytics trackers: every hook defaults to a no-op returning Unit, so a subclass
 * such as GFKTracker overrides only the events it handles.
 */
package com.app.cna.analytics.analytics

import android.app.Application
import n4.ActionPayload
import n4.PageViewPayload
import n4.PlaybackPayload

abstract class Tracker {
    open fun trackError(errorId: String?) = Unit
    open fun onResume(application: Application) = Unit
    open fun onPause() = Unit
    open fun trackVideoEvent(payload: PlaybackPayload) = Unit
    open fun trackState(payload: PageViewPayload) = Unit
    open fun sendAction(payload: ActionPayload) = Unit
    open fun updateConfiguration(contextData: HashMap<String, Any?>) = Unit
}
