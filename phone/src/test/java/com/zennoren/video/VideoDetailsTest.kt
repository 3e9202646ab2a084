package com.zennoren.video

import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.main.video_details.VideoDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Issue 12, a video's details: a video story tapped in the Watch tab opens its details screen. */
@RunWith(StandInRunner::class)
class VideoDetailsTest {
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aVideoTappedInTheWatchTabShowsItsTitleAndDescription() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Watch")
        screen.run(2.0)
        tap(screen, "How the river deal was reached")
        val shown = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<VideoDetailsFragment>()
                .firstOrNull { it.isResumed }?.view?.let { texts(it) }.orEmpty()
        }
        val brief = "Negotiators from both banks met through the night before the signing."
        assertTrue(shown().toString(), screen.runUntil { brief in shown() })
        assertTrue(shown().toString(), "How the river deal was reached" in shown())
    }
}
