/*
 * Opens a Lifestyle video and a Luxury video from Home in the article swipe pager and checks that
 * each page shows its brand's video details fragment with that video's text. The test waits for
 * Home to settle and navigates with both stories as the pager's list. It waits for the first
 * page's body, then fake-drags the pager to the second page and waits for its body and title.
 * Fragment lookups are lambdas, so each poll inside runUntil reads the current fragment tree
 * rather than a stale one.
 */
package com.zennoren.branded

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.DetailsPagerBinding
import app.navigation4.NavActions
import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.fragments
import com.zennoren.texts
import com.zennoren.ui.main.details.article_swipe.ArticleSwipeFragment
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.details.model.SwipeStory
import com.zennoren.ui.main.tab.home.HomeFragment
import com.zennoren.ui.main.video_details.LuxuryVideoDetailsFragment
import com.zennoren.ui.main.watch_details.LifeStyleVideoDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The branded video details: a Lifestyle video story and a Luxury video story opened in the swipe pager
 * show their brand's video details screen, with the video that the brand's own host gives for that id.
 */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BrandedVideoTest {
    /**
     * Builds a minimal video SwipeStory. The id fills the first two slots and the slot after the
     * origin, and every other optional field is null or zero. Only id, title and origin differ
     * between the two stories, so the origin is what separates the Lifestyle page from the Luxury
     * page here.
     */
    private fun video(id: String, title: String, origin: String) = SwipeStory(
        id, id, null, null, StoryType.VIDEO, StoryMediaType.VIDEO, title, null, null, null, null, 0, null, null, null,
        null, null, null, origin, id, selritiaTickaroo = null
    )

    @Test
    fun aLifestyleAndALuxuryVideoOpenTheirBrandsDetails() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        // Each call scans the activity's current fragments for a resumed HomeFragment, so it gives
        // null until Home is on screen.
        val home = { fragments(screen.activity.supportFragmentManager).filterIsInstance<HomeFragment>().firstOrNull { it.isResumed } }
        // Home settled, as a reader sees it, before the stories open.
        assertTrue(screen.runUntil { home() != null && "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        val lifestyle = video("4650", "A slow morning at the flower market", "cnalifestyle")
        val luxury = video("4651", "Inside a watchmaker's quiet workshop", "cnaluxury")
        // The lifestyle story is opened first, and the list holds lifestyle then luxury, so one
        // forward swipe reaches the luxury story.
        home()!!.findNavController().navigate(NavActions.toArticleSwipe(SwipeArticleStory(lifestyle, "", listOf(lifestyle, luxury))))

        val host = { fragments(screen.activity.supportFragmentManager).filterIsInstance<ArticleSwipeFragment>().firstOrNull { it.isResumed } }
        // Gives the texts of the resumed child fragment of the given type inside the swipe host.
        // It gives an empty list when the host, the fragment or its view is missing, which keeps
        // the containment checks false so runUntil keeps polling.
        fun <T : Fragment> shown(type: Class<T>) =
            host()?.let { h -> fragments(h.childFragmentManager).filterIsInstance(type).firstOrNull { it.isResumed } }?.view?.let { texts(it) }.orEmpty()
        assertTrue(screen.visibleText().toString(), screen.runUntil {
            "Growers open their stalls before sunrise as the first buyers arrive." in shown(LifeStyleVideoDetailsFragment::class.java)
        })

        // The next page, as a finger drags the pager (ArticleSwipeTest): the luxury video from the luxury host.
        val pager = (host()!!.viewBinding as DetailsPagerBinding).detailsPager
        // The drag moves left by 60% of the pager's width, more than half a page, so on release
        // the pager goes on to the next page instead of snapping back.
        pager.beginFakeDrag()
        pager.fakeDragBy(-0.6f * pager.width)
        pager.endFakeDrag()
        assertTrue(shown(LuxuryVideoDetailsFragment::class.java).toString(), screen.runUntil {
            // Robolectric draws no frames, so computeScroll is called on each poll to move the
            // pager's settling scroll forward.
            pager.computeScroll(); "Each movement is assembled by hand over several weeks." in shown(LuxuryVideoDetailsFragment::class.java)
        })
        // The title is checked after the body has appeared, so the whole page is known to be
        // loaded.
        assertTrue("Inside a watchmaker's quiet workshop" in shown(LuxuryVideoDetailsFragment::class.java))
        screen.run(1.0)
    }
}
