/*
 * Starts the program as the launcher would and checks that the splash's VideoView holds the
 * bundled clip. It then lets program time pass until the sign-in activity shows a code, and checks
 * the order of activities, that the splash is finishing, and the activation address text.
 */
package com.zennoren.cna

import android.widget.VideoView
import com.zennoren.cna.screen.splash.MainActivity
import com.zennoren.cna.screen.splash.TvAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The TV start: the splash plays its clip, then the sign-in shows a code from the sign-in service. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w960dp-h540dp-xhdpi")
class TvStartTest {
    @Test
    fun splashThenSignInCode() {
        val screen = TvScreen()
        val splash = screen.activity as MainActivity
        val clip = shadowOf(splash.findViewById<VideoView>(R.id.iv_splash_video)).videoURIString
        assertEquals("android.resource://com.zennoren.cna/${R.raw.cna_explainers}", clip)

        // Both conditions are needed because the code arrives from the network after
        // TvAuthActivity starts. runUntil returns false after 150 s of program time, so the test
        // fails instead of hanging.
        assertTrue(screen.runUntil { screen.activity is TvAuthActivity && CODE.matches(codeShown(screen)) })
        assertEquals(listOf(MainActivity::class.java.name, TvAuthActivity::class.java.name), screen.shown)
        assertTrue(splash.isFinishing)
        assertTrue(screen.visibleText().any { it.contains("auth.newsportal.example/activate") })
    }

    private fun codeShown(screen: TvScreen): String =
        (screen.activity as TvAuthActivity).binding.tvTvAuthCode.text.toString()

    companion object {
        // matches() needs the whole text to fit, so "TV1234" passes while "TV12345" and an empty
        // label fail.
        private val CODE = Regex("TV[0-9]{4}")
    }
}
