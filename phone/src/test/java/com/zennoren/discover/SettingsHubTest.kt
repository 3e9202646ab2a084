/*
 * Finds the shown settings icon anywhere in the window's view tree, clicks it, and waits for a
 * resumed SettingsFragment. It then taps the Display row and waits for a resumed
 * SettingsDisplayFragment, which it looks for in the hub's own child fragment manager rather than
 * the activity's.
 */
package com.zennoren.discover

import android.view.View
import android.view.ViewGroup
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.ui.main.settings.SettingsDisplayFragment
import com.zennoren.ui.main.settings.SettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The settings hub: the tabs' settings icon opens it, and its rows open the settings pages in it. */
@RunWith(StandInRunner::class)
class SettingsHubTest {
    @Test
    fun theSettingsIconOpensTheHubAndARowItsPage() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        // isShown is checked only on a view whose id matches, so every branch is walked; isShown
        // still rejects an icon that has a hidden ancestor.
        fun icon(view: View): View? = when {
            view.id == R.id.iv_setting && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { icon(view.getChildAt(it)) }
            else -> null
        }
        assertTrue(screen.runUntil { icon(screen.activity.window.decorView) != null })
        icon(screen.activity.window.decorView)!!.performClick()
        val hub = { fragments(screen.activity.supportFragmentManager).filterIsInstance<SettingsFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { hub() != null })

        tap(screen, "Display")
        // hub()!! fails if the hub is no longer resumed, and the display page is searched for in
        // the hub's childFragmentManager, where its rows open their pages.
        assertTrue(screen.runUntil { fragments(hub()!!.childFragmentManager).any { it is SettingsDisplayFragment && it.isResumed } })
    }
}
