package com.zennoren.account

import android.view.View
import androidx.navigation.findNavController
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.navigation4.NavActions
import com.zennoren.app_config.AppConfig
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.di.AppModule
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.online
import com.zennoren.signIn
import com.zennoren.signInByEmail
import com.zennoren.tap
import com.zennoren.texts
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * My Feed: a topic the signed-in reader follows on its topic landing puts its stories in the
 * My Feed tab (the following screen), and its manage screen lists the followed topic; a signed-out reader is asked
 * to choose interests.
 */
@RunWith(StandInRunner::class)
class MyFeedTest {
    private val screen by lazy { PhoneScreen() }
    private val nav get() = screen.activity.findNavController(R.id.fm_container)
    private fun page(): View = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun table(name: String) = URL("${System.getProperty("standin.server")}/standin/$name").readText()

    /** The data set's reader, signed in from the home feed. */
    private fun signedIn() {
        PhoneScreen.onboardingDone()
        online()
        signIn(screen)
    }

    @Test
    fun aFollowedTopicsStoriesShowInMyFeedAndItsManageScreenListsTheTopic() {
        signedIn()
        nav.navigate(NavActions.toEvneBex("1003", false))
        tap(screen, "Follow")
        // The account's stored userinfo follows the topic.
        assertTrue(screen.visibleText().toString(), screen.runUntil { "5b1f0a3e-1003" in table("userinfo") })
        nav.popBackStack()

        tap(screen, "My Feed")
        assertTrue(screen.visibleText().toString(), screen.runUntil {
            nav.currentDestination?.id == R.id.followingFragment && "Property prices flatten in the city fringe" in texts(page())
        })

        tap(screen, "Manage interests")
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.manageTopicsFragment && "Property" in texts(page()) })
    }

    /**
     * The My Feed page's "Manage interests" (openManageInterests) opens the interests pager on the followed topics;
     * unticking one and saving unfollows it for the account and takes its stories out of My Feed. The reader has chosen
     * interests (`pref_selected`, which the screen reads as My Feed's onboarding done; only the personalise-interests
     * flow, which nothing opens, sets it).
     */
    @Test
    fun unfollowingOnTheManageInterestsScreenTakesTheTopicsStoriesOutOfMyFeed() {
        signedIn()
        // Stored after the signed-out start, whose My Feed page clears it.
        AppModule.providesSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_selected", true).commit()
        nav.navigate(NavActions.toEvneBex("1003", false))
        tap(screen, "Follow")
        assertTrue(screen.runUntil { "5b1f0a3e-1003" in table("userinfo") })
        nav.popBackStack()
        tap(screen, "My Feed")
        assertTrue(screen.runUntil { "Property prices flatten in the city fringe" in texts(page()) })

        // What the My Feed page's own "Manage interests" button does (the following screen covers that page).
        nav.navigate(NavActions.toManageInterests())
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.manageInterestsFragment && "Property" in texts(page()) })
        tap(screen, "Property")
        tap(screen, "Save")
        assertTrue(screen.runUntil { "5b1f0a3e-1003" !in table("userinfo") })
        assertTrue(screen.visibleText().toString(), screen.runUntil {
            nav.currentDestination?.id != R.id.manageInterestsFragment && "Property prices flatten in the city fringe" !in screen.visibleText()
        })
        screen.run(1.0)
    }

    /** Leaving the app briefly (a pause and a resume) keeps the manage interests screen, with no discard dialog. */
    @Test
    fun aBriefPauseKeepsTheManageInterestsScreen() {
        signedIn()
        AppModule.providesSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_selected", true).commit()
        nav.navigate(NavActions.toManageInterests())
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.manageInterestsFragment })
        screen.run(1.0)
        screen.controller.pause().resume()
        screen.run(2.0)
        assertEquals(R.id.manageInterestsFragment, nav.currentDestination?.id)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** A signed-out reader's Follow on a topic landing asks for sign-in; signed in, the topic is followed, with no error dialog. */
    @Test
    fun aTopicFollowedWhileSignedOutIsFollowedOnceSignedIn() {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        nav.navigate(NavActions.toEvneBex("1003", false))
        tap(screen, "Follow")
        signInByEmail(screen)
        assertTrue("${nav.currentDestination?.label}: ${table("userinfo")}\n${screen.visibleText()}",
            screen.runUntil { "5b1f0a3e-1003" in table("userinfo") && nav.currentDestination?.id == R.id.evneBexFragment })
        screen.run(3.0)
        screen.save("topic-followed-after-sign-in")
        assertEquals(R.id.evneBexFragment, nav.currentDestination?.id)
        assertFalse(screen.visibleText().toString(), ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** A settings store that cannot be read gives My Feed's first-time flag as an error, not an ended flow. */
    @Test
    fun anUnreadableSettingsStoreGivesMyFeedAnError() = runBlocking {
        val store = object : DataStore<Preferences> {
            override val data = flow<Preferences> { throw IOException("unreadable") }
            override suspend fun updateData(transform: suspend (Preferences) -> Preferences) = data.first()
        }
        assertTrue(AppConfig(store).isFirstTimeShowingMyFeedFlow.first().isError())
    }

    /** A signed-out reader's My Feed asks for interests first: the select-interests screen with the trending topics. */
    @Test
    fun aSignedOutReadersMyFeedOpensTheInterestChoice() {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        tap(screen, "My Feed")
        assertTrue(screen.visibleText().toString(), screen.runUntil {
            nav.currentDestination?.id == R.id.selectInterestsFragment && "Climate" in texts(page())
        })
    }
}
