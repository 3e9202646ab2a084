package com.zennoren

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation4.AppComponent
import com.zennoren.ui.HomeDataViewModel
import com.zennoren.ui.visual_stories.VisualStoriesActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A visual story tapped in a landing's visual-stories row: the landing has stored its stories, the
 * story opens on its first page, and tapping Continue shows the next page.
 */
@RunWith(StandInRunner::class)
class VisualStoriesTest {
    @Test
    fun aVisualStoryOpenedFromItsLandingShowsItsFirstPageAndContinueShowsTheNext() = runBlocking {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val home = (app.generatedComponent as AppComponent).viewModelFactory().create(HomeDataViewModel::class.java)
        // The Visual Stories landing loads as the landing page loads it, storing its row's stories.
        home.landingRepository.fetchComponents("2601")

        // As SectionLandingFragment's row click: the row's component, its nids and the tapped position.
        screen.activity.startActivity(VisualStoriesActivity.newIntent(
            screen.activity, "c0a10000-0061-4000-8000-000000000061", listOf("3601", "3602"), 0, false, true, null,
        ))
        val intent = shadowOf(app).nextStartedActivity
        val stories = Robolectric.buildActivity(VisualStoriesActivity::class.java, intent).setup().get()
        val pager = stories.findViewById<ViewPager2>(R.id.visual_stories_list)!!
        fun shownTitle(): String? = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem))
            ?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

        assertTrue(screen.runUntil { shownTitle() != null })
        assertEquals("Lanterns go up along the river at dusk", shownTitle())

        // The first-use tour covers the story; a tap closes it, then Continue moves to the next page.
        stories.findViewById<android.view.View>(R.id.cl_stories_tour)!!.performClick()
        screen.run(0.2)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<android.view.View>(R.id.cl_continue)!!.performClick()
        assertTrue(screen.runUntil { pager.currentItem == 1 && shownTitle() != null })
        assertEquals("Families fold paper boats for the water", shownTitle())
    }
}
