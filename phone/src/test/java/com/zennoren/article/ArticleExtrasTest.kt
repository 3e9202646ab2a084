package com.zennoren.article

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * What hangs off an opened article (issues 11, 14): its topic tag opens the topic's landing, and its
 * listen-to-article row plays.
 */
@RunWith(StandInRunner::class)
class ArticleExtrasTest {
    private val link = "https://www.zennoren.com/business/fringe-flat-buyers-hold-off-3170"

    /** Starts the program on the article's web path, as `-Dphone.link` does, once its rows are all there. */
    private fun openArticle(): PhoneScreen {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen(link)
        assertTrue(screen.visibleText().toString(), screen.runUntil { rows(screen).any { it is ArticleDetailItem.RelatedTopicItem } })
        return screen
    }

    private fun list(screen: PhoneScreen) = screen.activity.findViewById<RecyclerView>(R.id.rv_story_details)

    private fun rows(screen: PhoneScreen): List<ArticleDetailItem> =
        ((list(screen)?.adapter as? ConcatAdapter)?.adapters?.single() as? ArticleDetailsAdapter)?.currentList.orEmpty()

    /** Scrolls the article to its first row of type [T], as a reader scrolls to it. */
    private inline fun <reified T : ArticleDetailItem> scrollTo(screen: PhoneScreen) {
        list(screen)!!.scrollToPosition(rows(screen).indexOfFirst { it is T })
        screen.run(0.5)
    }

    private fun destination(screen: PhoneScreen) = screen.activity.findNavController(R.id.fm_container).currentDestination?.id

    @Test
    fun aTopicTagOpensItsLandingWithItsStoriesAndFollowButton() {
        val screen = openArticle()
        scrollTo<ArticleDetailItem.RelatedTopicItem>(screen)
        tap(screen, "Property")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Property prices flatten in the city fringe" in screen.visibleText() })
        assertEquals(R.id.evneBexFragment, destination(screen))
        assertTrue(screen.visibleText().toString(), "Follow" in screen.visibleText())
        screen.run(1.0)
    }

    @Test
    fun listenToArticlePlaysItsAudio() {
        val screen = openArticle()
        // The system tells a network callback of the network there is when it is registered (Robolectric does not).
        val cm = screen.activity.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm!!.activeNetwork!!) }
        scrollTo<ArticleDetailItem.TextToSpeechItem>(screen)
        val shows = { id: Int, text: String -> screen.activity.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() == text }
        assertTrue(screen.runUntil { shows(R.id.tv_indicator, "Listen") })
        screen.activity.requireViewById<View>(R.id.play_pause_button).performClick()
        // Playing: the speed shows and the listen label goes.
        assertTrue(screen.runUntil { shows(R.id.tv_speed, "1 x") })
        assertTrue(!screen.activity.requireViewById<View>(R.id.tv_indicator).isShown)
        screen.run(1.0)
    }
}
