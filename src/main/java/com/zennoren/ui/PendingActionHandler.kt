/*
 * Maps a pending action's request code to a referrer user action, reports it through the auth view
 * model, then stores the action on the activity.
 */
package com.zennoren.ui

import app.util.appendUserAction
import app.util.getTrackingId
import com.zennoren.autho.ReferrerAnalyticsUserAction

class PendingActionHandler(
    private val action: PendingAction,
    private val activity: MainActivity,
) {
    suspend fun run() {
        // Codes 1, 18 and 19 all map to BOOKMARK; any unlisted code, such as 2, falls back to
        // LOGIN.
        val referrerAction =
            when (action.requestCode) {
                1 -> ReferrerAnalyticsUserAction.BOOKMARK
                3 -> ReferrerAnalyticsUserAction.FOLLOW_TOPIC
                7 -> ReferrerAnalyticsUserAction.MYFEED_PREFERENCE
                18, 19 -> ReferrerAnalyticsUserAction.BOOKMARK
                else -> ReferrerAnalyticsUserAction.LOGIN
            }
        // A blank analytics source is replaced by the application context's tracking id before the
        // user action key is appended.
        val currentSource =
            activity.analyticsManager.getAnalyticsParams().source
                .let { source ->
                    if (source.isBlank()) activity.applicationContext.getTrackingId() else source
                }
        activity.authViewModel.trackReferrerAction(
            application = activity,
            source = currentSource.appendUserAction(referrerAction.analyticsKey),
            medium = activity.analyticsManager.getAnalyticsParams().medium,
        )
        activity.setPendingAction(action)
    }
}
