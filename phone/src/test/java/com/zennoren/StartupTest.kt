package com.zennoren

import android.Manifest
import android.view.View
import androidx.navigation.findNavController
import app.dialogs.RetryDialog
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The phone program's start: splash, onboarding, the tab host, the update prompt. */
@RunWith(StandInRunner::class)
class StartupTest {
    /**
     * Null when the nav controller has no current destination, so a comparison with an id is false
     * and the polling goes on.
     */
    private fun PhoneScreen.destination() = activity.findNavController(R.id.fm_container).currentDestination?.id

    private fun PhoneScreen.click(id: Int) {
        // Waits until the view is shown before tapping it; if runUntil gives up, this assertion
        // fails rather than the null dereference on the next line.
        assertTrue(runUntil { activity.findViewById<View>(id)?.isShown == true })
        activity.findViewById<View>(id)!!.performClick()
    }

    /** The first run: the carousel from the server's onboarding pages, then the notification step. */
    private fun PhoneScreen.onboard(skip: Boolean) {
        assertTrue(runUntil { destination() == R.id.onBoardingRevampFragment && "Welcome" in visibleText() })
        if (skip) {
            click(R.id.tv_skip)
        } else {
            // Each Continue moves one carousel page: the first two taps reach these two titles,
            // and the third tap, after the loop, leaves the carousel.
            for (title in listOf("Follow your topics", "Stay in the know")) {
                click(R.id.bt_continue)
                assertTrue(title, runUntil { title in visibleText() })
            }
            click(R.id.bt_continue)
        }
        assertTrue(runUntil { destination() == R.id.onBoardingNotificationFragment })
        // The notification permission is granted before the tap, so the step finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        click(R.id.bt_manage_notification)
        assertTrue(runUntil { destination() == R.id.mainFragment })
    }

    @Test
    fun firstRunGoesFromSplashThroughOnboardingToTheTabs() {
        val screen = PhoneScreen()
        assertEquals(R.id.splashFragment, screen.destination())
        screen.onboard(skip = false)
        assertTrue(screen.runUntil { screen.activity.findViewById<TabLayout>(R.id.tab_layout)?.isShown == true })
        val tabs = screen.activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // The seven tab labels are the last texts on screen, in tab order.
        assertEquals(listOf("Home", "My Feed", "Watch", "Listen", "Menu", "Discover", "Games"), screen.visibleText().takeLast(7))
        assertEquals(0, tabs.selectedTabPosition)
    }

    /** Left on the second page and come back to, the carousel still pages on and Continue on its last page goes on. */
    @Test
    fun onboardingLeftAndResumedStillFinishesFromItsLastPage() {
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { screen.destination() == R.id.onBoardingRevampFragment && "Welcome" in screen.visibleText() })
        screen.click(R.id.bt_continue)
        assertTrue(screen.runUntil { "Follow your topics" in screen.visibleText() })
        // Pausing and resuming stands for leaving the program on the carousel's second page and
        // coming back to it.
        screen.controller.pause().resume()
        screen.run(0.5)
        screen.click(R.id.bt_continue)
        assertTrue(screen.runUntil { "Stay in the know" in screen.visibleText() })
        screen.click(R.id.bt_continue)
        assertTrue(screen.runUntil { screen.destination() == R.id.onBoardingNotificationFragment })
    }

    @Test
    fun secondRunOpensTheTabsStraightFromTheSplash() {
        // The first run skips onboarding and is torn down, so the second screen starts as a
        // returning reader.
        PhoneScreen().apply { onboard(skip = true) }.controller.pause().stop().destroy()
        val second = PhoneScreen()
        val visited = mutableSetOf<Int?>()
        // Every destination seen while polling is recorded, so the set shows that no onboarding
        // step appeared between the splash and the tabs.
        assertTrue(second.runUntil { visited += second.destination(); second.destination() == R.id.mainFragment })
        assertEquals(setOf(R.id.splashFragment, R.id.mainFragment), visited)
    }

    @Test
    fun aNewerReleaseShowsTheForceUpdatePromptAndStaysOnTheSplash() {
        // The path is relative to the test's working directory.
        PhoneScreen.putData("releases", File("../stubs/data/force-update/releases.json").readText())
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "A new version of the app is out. Please update to keep reading." in screen.visibleText() })
        // Ten more seconds still on the splash show that the prompt holds up the start-up.
        screen.run(10.0)
        assertEquals(R.id.splashFragment, screen.destination())
    }

    @Test
    fun anUnreadableReleaseVersionStillLetsTheAppStart() {
        // A version that is not numeric: the start-up goes on to onboarding and this release's
        // message is not shown.
        PhoneScreen.putData(
            "releases",
            """[{"platform": "android", "version": "2.x", "mandatory": true, "message": "Update now."}]""",
        )
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { screen.destination() == R.id.onBoardingRevampFragment })
        assertTrue("Update now." !in screen.visibleText())
    }

    @Test
    fun anEditionMenuThatFailsToLoadOffersARetry() {
        // An empty menu list stands for an edition menu that fails to load.
        PhoneScreen.putData("menus", "[]")
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { ShadowDialog.getLatestDialog() is RetryDialog })
    }
}
