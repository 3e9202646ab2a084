package com.zennoren

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zennoren.ui.HomeDataViewModel
import com.zennoren.ui.shorts.PlayShortsActivity
import app.navigation4.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A feed's shorts rail opens the shorts player (PlayShortsActivity) at the tapped short; swiping up shows
 * the next short, and at the rail's last short the player loads the next shorts from the shorts list.
 */
@RunWith(StandInRunner::class)
class ShortsTest {
    @Test
    fun aRailsShortOpensThePlayerAndSwipingMovesToTheNextShorts() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val home = (app.generatedComponent as AppComponent).viewModelFactory().create(HomeDataViewModel::class.java)
        // The rail's three shorts, handed over as the landing's onShortsOpen hands them (BrightCove media).
        val rail = runBlocking { home.landingRepository.getNextBatchOfShortVideos(null, "5101,5102,5103", null) }
            .mapNotNull { it.toShortsVideoMedia() }
        screen.activity.startActivity(
            PlayShortsActivity.createIntent(screen.activity, "rail-shorts", "5102", rail, source = null, tabIndex = 0, pageSource = "home")
        )
        val player = Robolectric.buildActivity(PlayShortsActivity::class.java, shadowOf(screen.activity).nextStartedActivity)
            .setup().get()
        val pager = player.requireViewById<ViewPager2>(R.id.video_list_view)
        val shown = {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
                ?.itemView?.findViewById<TextView>(R.id.shorts_title)?.text?.toString()
        }
        val swipeUp = {
            pager.beginFakeDrag()
            pager.fakeDragBy(-pager.height * 0.6f)
            pager.endFakeDrag()
        }

        assertTrue(screen.runUntil { shown() == "Three ways to cut your power bill this month" })
        swipeUp()
        assertTrue(screen.runUntil { shown() == "Inside the island's newest rooftop farm" })
        // The rail's last short: the next shorts come from the shorts list, without the three shown.
        assertTrue(screen.runUntil { pager.adapter!!.itemCount == 6 })
        swipeUp()
        assertTrue(screen.runUntil { shown() == "Monsoon rains flood low-lying streets" })
        assertEquals(3, pager.currentItem)
    }

    /** A shorts link (as the message center opens one) names the short alone: it comes from the shorts list. */
    @Test
    fun aShortsLinkLoadsItsShortFromTheList() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.activity.startActivity(PlayShortsActivity.createIntent(screen.activity, "", "5105", emptyList()))
        val player = Robolectric.buildActivity(PlayShortsActivity::class.java, shadowOf(screen.activity).nextStartedActivity)
            .setup().get()
        val pager = player.requireViewById<ViewPager2>(R.id.video_list_view)
        assertTrue(screen.runUntil { pager.adapter!!.itemCount == 1 })
        assertTrue(screen.runUntil {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<TextView>(R.id.shorts_title)?.text?.toString() == "Why the ringgit slipped this week"
        })
    }

    /** A section's shorts rail (World's cnar_home_shorts component) opens the player at the tapped short. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aSectionsShortsRailOpensThePlayer() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        tap(screen, "World")
        val rail = { screen.activity.findViewById<RecyclerView>(R.id.rv_shorts)?.takeIf { it.isShown && it.childCount > 0 } }
        assertTrue(screen.runUntil { rail() != null })
        rail()!!.getChildAt(0).performClick()
        assertEquals("5101", startedShort(screen)?.getStringExtra("INITIAL_SHORT_VIDEO_ID"))
    }

    /** A shorts link given to the launcher opens the player at its short. */
    @Test
    fun aShortsLinkToTheLauncherOpensThePlayer() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen("https://www.zennoren.com/watch/shorts/monsoon-rains-flood-low-lying-streets-5104")
        var started: Intent? = null
        assertTrue(screen.runUntil { started = startedShort(screen); started != null })
        assertEquals("5104", started!!.getStringExtra("INITIAL_SHORT_VIDEO_ID"))
    }

    /** The shorts player's intent among the activities the program has started, if any. */
    private fun startedShort(screen: PhoneScreen): Intent? =
        generateSequence { shadowOf(screen.activity).nextStartedActivity }
            .firstOrNull { it.component?.className == PlayShortsActivity::class.java.name }
}
