/*
 * Maps each kind of programme in the VOD listing to a NavDirections value by forwarding its id to
 * the matching NavActions factory. Nothing is navigated here; only the directions are built.
 */
package vod

import androidx.navigation.NavDirections
import app.navigation4.NavActions

/** Where a programme of the VOD listing leads in the main graph (MainGraphVodListingFragment.openListing). */
object VodListingNavigation {
    fun openVideo(id: String): NavDirections = NavActions.toVideoDetails(id)
    fun openArticle(id: String): NavDirections = NavActions.toArticleDetails(id)
    fun openAudio(id: String): NavDirections = NavActions.toAudioDetails(id)
    fun openProgram(id: String): NavDirections = NavActions.toProgramDetails(id)
    fun openLandingPage(landingPage: String): NavDirections = NavActions.toWatchProgramLanding(landingPage)
    /**
     * The flag passes through with the id unchanged.
     */
    fun openEvneBex(id: String, isVideoProgram: Boolean): NavDirections = NavActions.toEvneBex(id, isVideoProgram)
}
