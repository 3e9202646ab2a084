package com.zennoren.article

import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Issue 11, jobs 5 and 7: a story tapped in a feed, or its web path given to the launcher (`-Dphone.link`), opens its
 * article over the tabs, with title, by-line, body and the related stories of the data set.
 */
@RunWith(StandInRunner::class)
class ArticleTest {
    private fun rows(screen: PhoneScreen): List<ArticleDetailItem> {
        val list = screen.activity.findViewById<RecyclerView>(R.id.rv_story_details) ?: return emptyList()
        return ((list.adapter as ConcatAdapter).adapters.single() as ArticleDetailsAdapter).currentList
    }

    /** What the reader reads, scrolling down the article row by row (an ad slot heads it). */
    private fun read(screen: PhoneScreen): List<String> {
        val list = screen.activity.findViewById<RecyclerView>(R.id.rv_story_details)!!
        return rows(screen).indices.flatMap { list.scrollToPosition(it); screen.run(0.3); screen.visibleText() }
    }

    @Test
    fun aStoryTappedInDiscoverOpensItsArticle() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        val main = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull() }
        assertTrue(screen.runUntil { main()?.binding != null })
        main()!!.binding!!.tabLayout.getTabAt(Page.DISCOVER.ordinal)!!.select()

        tap(screen, "Community farms expand to rooftop car parks")

        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil { nav().currentDestination?.id == R.id.articleDetailsFragment && rows(screen).any { it is ArticleDetailItem.ParagraphItem } })
        val read = read(screen)
        assertTrue("Mei Tan" in read)
        assertTrue(read.any { "rooftops of six multi-storey car parks" in it })
        screen.run(1.0)
    }

    @Test
    fun anArticleLinkOpensTheArticleWithBylineBodyAndRelatedStories() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen("https://www.zennoren.com/asia/regional-leaders-meet-on-river-water-sharing-3101")
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil { nav().currentDestination?.id == R.id.articleDetailsFragment })
        assertTrue(screen.runUntil { rows(screen).any { it is ArticleDetailItem.CiaWidgetItem && it.relatedArticles.isNotEmpty() } })
        val read = read(screen)
        assertTrue("Regional leaders meet on river water sharing" in read)
        assertTrue("Mei Tan" in read)
        assertTrue(read.any { "five river nations" in it })
        assertTrue("Mountain road reopens after landslide repairs" in read)
        screen.save("article")
        screen.run(1.0)
    }
}
