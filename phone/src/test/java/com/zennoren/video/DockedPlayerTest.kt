package com.zennoren.video

import android.view.View
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.main.feature_docking.BrightcoveVideoPlayerFragment
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.YoutubeVideoPlayerView
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingFragment
import app.watch.viewholder.SupportVideoViewHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The docked player: a section's video row plays in place, floats over the page when scrolled away and closes. */
@RunWith(StandInRunner::class)
class DockedPlayerTest {
    /** World's page (landing 2006) once it is on screen with its rows. */
    private fun world(screen: PhoneScreen): SectionLandingFragment {
        tap(screen, "World")
        val page = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<SectionLandingFragment>()
                .firstOrNull { it.isResumed && it.sectionNavArgs.section.id == "2006" }
        }
        assertTrue(screen.runUntil { "Summit Live" in page()?.view?.let { texts(it) }.orEmpty() })
        return page()!!
    }

    /** Taps the play button of the video row of story [nid]. */
    private fun play(page: SectionLandingFragment, nid: String, button: Int) {
        val list = page.viewBinding!!.rvComponent
        val row = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<SupportVideoViewHolder>().firstOrNull { it.story.id == nid } }
        // The reader scrolls the row fully into view first.
        while ((row()?.itemView?.bottom ?: Int.MAX_VALUE) > list.height && list.canScrollVertically(1)) list.scrollBy(0, 100)
        row()!!.itemView.findViewById<View>(button)!!.performClick()
    }

    /** Scrolls the page down, as a reader's finger does, until the playing video floats in the small window. */
    private fun scrollUntilDocked(screen: PhoneScreen, page: SectionLandingFragment) {
        val window = page.viewBinding!!.floatingWindow
        assertTrue(screen.runUntil { page.viewBinding!!.rvComponent.scrollBy(0, 40); window.isPipActive() })
    }

    @Test
    fun aRowsVideoPlaysKeepsPlayingDockedAndCloses() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val page = world(screen)
        play(page, "3205", R.id.ic_play)
        val window = page.viewBinding!!.floatingWindow
        val video = {
            fragments(page.childFragmentManager).filterIsInstance<BrightcoveVideoPlayerFragment>().firstOrNull()?.getBaseVideoView()
        }
        assertTrue(screen.runUntil { video()?.isPlaying == true })
        assertTrue(window.isShown && !window.isPipActive())

        // Scrolled past its row, the video floats over the page in the small window and plays on.
        scrollUntilDocked(screen, page)
        val position = video()!!.currentPosition
        screen.run(2.0)
        assertTrue(window.isShown && video()!!.isPlaying && video()!!.currentPosition > position)

        // The window's restore button puts the video back in its row, still playing; scrolled away again, it floats again.
        window.findViewById<View>(R.id.control_restore_initial_frame)!!.performClick()
        assertTrue(screen.runUntil { !window.isPipActive() && window.isShown })
        assertTrue(video()!!.isPlaying)
        scrollUntilDocked(screen, page)

        // The window's pause button pauses it; its close button ends the video and hides the window.
        window.findViewById<View>(R.id.control_toggle_video_playing_state)!!.performClick()
        assertTrue(screen.runUntil { video()?.isPlaying == false })
        val player = video()!!
        window.findViewById<View>(R.id.control_close_pip_window)!!.performClick()
        screen.run(1.0)
        assertFalse(window.isShown)
        assertTrue(player.currentVideo == null && video() == null)
    }

    /** A YouTube video row plays through the YouTube player: its full-screen button goes through the docking, and it reports playing. */
    @Test
    fun aYouTubeRowPlaysInTheYouTubePlayer() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val page = world(screen)
        play(page, "3206", R.id.ic_play_yt)
        val window = page.viewBinding!!.floatingWindow
        assertTrue(screen.runUntil { window.isShown && window.getChildAt(0) is YoutubeVideoPlayerView })
        // Its full-screen button moves the player over the whole screen, and a second tap brings it back to its row.
        val fullScreen = { window.findViewById<View>(R.id.control_request_full_screen) }
        assertTrue(screen.runUntil { fullScreen() != null })
        fullScreen()!!.performClick()
        assertTrue(screen.runUntil { window.currentState == CnaFloatingWindowView.State.FULL_SCREEN })
        assertTrue(window.parent === screen.activity.window.decorView)
        fullScreen()!!.performClick()
        assertTrue(screen.runUntil { window.parent !== screen.activity.window.decorView && window.isShown })
        // Playing, the page's scroll docks it (the docking only docks a playing video).
        scrollUntilDocked(screen, page)
    }
}
