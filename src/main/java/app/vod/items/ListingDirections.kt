/*
 * Each function wraps one VodListingNavigation route as NavDirections and passes its argument
 * unchanged; callers navigate with the returned directions.
 */
package app.vod.items

import androidx.navigation.NavDirections
import vod.VodListingNavigation

/** Where a programme of the VOD listing leads (VodListingFragment.openListing): the main graph's routes. */
object ListingDirections {
    fun article(id: String): NavDirections = VodListingNavigation.openArticle(id)
    fun audio(id: String): NavDirections = VodListingNavigation.openAudio(id)
    fun video(id: String): NavDirections = VodListingNavigation.openVideo(id)
    fun program(id: String): NavDirections = VodListingNavigation.openProgram(id)
    fun watchProgramLanding(landingPage: String): NavDirections = VodListingNavigation.openLandingPage(landingPage)
    /**
     * The only route with a second argument: showToolbar is forwarded next to the uuid.
     */
    fun evneBex(uuid: String, showToolbar: Boolean): NavDirections = VodListingNavigation.openEvneBex(uuid, showToolbar)
}
