package com.zennoren

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.MainTabsBinding
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.floating_audio_player.radio.FloatingRadioPlayerView
import com.zennoren.ui.main.tab.menu.listen.ListenLandingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Issue 13: the Listen tab of the tab host and what opens from it. */
@RunWith(StandInRunner::class)
class ListenTest {
    private val onAir = listOf("Overnight Mix", "Morning Call", "Weekend Breakfast", "Midday Report", "Afternoon Drive",
        "Weekend Sport", "Evening News Hour", "Night Talk")

    private fun openListenTab(screen: PhoneScreen): ListenLandingFragment {
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        val main = fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().single()
        (main.binding as MainTabsBinding).tabLayout.getTabAt(Page.LISTEN.ordinal)!!.select()
        var listen: ListenLandingFragment? = null
        assertTrue(screen.runUntil {
            listen = fragments(main.childFragmentManager).filterIsInstance<ListenLandingFragment>().firstOrNull()
            listen?.isResumed == true
        })
        return listen!!
    }

    /** The Listen tab shows the listen landing of the data set: the radio station on air, then the podcasts. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theListenTabShowsTheRadioStationAndThePodcasts() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        openListenTab(screen)
        assertTrue(screen.runUntil { screen.visibleText().containsAll(listOf("Podcasts", "Morning Brief")) })
        assertTrue(screen.visibleText().toString(), screen.visibleText().any { it in onAir })
        screen.save("listen")
    }

    /** The radio hero's play button plays the station (NavigationViewModel's component event): the mini player shows. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theRadioHerosPlayButtonPlaysTheStationInTheMiniPlayer() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val listen = openListenTab(screen)
        assertTrue(screen.runUntil { listen.view?.findViewById<View>(R.id.cl_play_button)?.isShown == true })
        listen.requireView().findViewById<View>(R.id.cl_play_button)!!.performClick()

        val miniPlayer = screen.activity.findViewById<FloatingRadioPlayerView>(R.id.radio_mini_player_floating)!!
        assertTrue(screen.runUntil { !miniPlayer.isHidden() })
        screen.save("listen-radio")
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
