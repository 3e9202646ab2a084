package com.zennoren

import android.view.View
import androidx.navigation.findNavController
import app.navigation4.NavActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * An audio story tapped in a feed: the landing's tap navigates with NavActions.toAudioDetails, and the
 * episode page shows the data set's episode with its play button.
 */
@RunWith(StandInRunner::class)
class AudioDetailsTest {
    @Test
    fun anAudioStoryOpensItsEpisodePageWithTitleAndPlayButton() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0) // the feed has loaded, as when a reader taps a story in it

        nav().navigate(NavActions.toAudioDetails("7101"))

        assertTrue(screen.runUntil { "Morning Brief: river talks and the markets" in screen.visibleText() })
        val page = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(page.findViewById<View>(R.id.play_button)?.isShown == true)
        screen.save("audio-details")
    }

    /** An episode id the server lacks: the retry prompt over the page. */
    @Test
    fun anEpisodeTheServerLacksShowsTheRetryPrompt() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.activity.findNavController(R.id.fm_container).navigate(NavActions.toAudioDetails("7999"))
        assertTrue(screen.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true && "Try again" in screen.visibleText() })
    }
}
