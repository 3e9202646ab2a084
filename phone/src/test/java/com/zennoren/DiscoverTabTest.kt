/*
 * Clears onboarding, starts the phone screen, and selects the Discover tab through MainFragment's
 * binding. It passes once a resumed DiscoverFragment's shown texts include a story from the
 * discover landing.
 */
package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.tab.discover.DiscoverFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Discover tab shows the edition's discover landing (footer menu's discover-landing-page, 2104). */
@RunWith(StandInRunner::class)
class DiscoverTabTest {
    @Test
    fun theDiscoverTabShowsTheDiscoverLanding() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        val main = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull() }
        // Waits for MainFragment's binding, since the next line reads the tab layout from it.
        assertTrue(screen.runUntil { main()?.binding != null })
        // The tab index is Page.DISCOVER's ordinal, so the tabs must follow Page's declaration
        // order.
        main()!!.binding!!.tabLayout.getTabAt(Page.DISCOVER.ordinal)!!.select()
        // Only a resumed DiscoverFragment counts, so a fragment kept in the back stack is not
        // read.
        val discover = { fragments(screen.activity.supportFragmentManager).filterIsInstance<DiscoverFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { discover()?.view?.let { texts(it) }.orEmpty().contains("Reservoir park adds kayak routes") })
    }

    /**
     * Collects shown texts depth first. A view that is not shown cuts off its whole subtree,
     * because its children are never visited.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
