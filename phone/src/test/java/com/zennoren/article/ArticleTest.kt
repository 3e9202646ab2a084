package com.zennoren.article

import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Issue 11, job 5 through job 7's start: a story's web path given to the launcher (`-Dphone.link`) opens its article
 * over the tabs, with title, by-line, body and the related stories of the data set.
 */
@RunWith(StandInRunner::class)
class ArticleTest {
    @Test
    fun anArticleLinkOpensTheArticleWithBylineBodyAndRelatedStories() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen("https://www.zennoren.com/asia/regional-leaders-meet-on-river-water-sharing-3101")
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil { nav().currentDestination?.id == R.id.articleDetailsFragment })
        val list = screen.activity.findViewById<RecyclerView>(R.id.rv_story_details)!!
        val rows = { ((list.adapter as ConcatAdapter).adapters.single() as ArticleDetailsAdapter).currentList }
        assertTrue(screen.runUntil { rows().any { it is ArticleDetailItem.CiaWidgetItem && it.relatedArticles.isNotEmpty() } })
        // The reader scrolls through the article (an ad slot heads it).
        val read = rows().indices.flatMap { list.scrollToPosition(it); screen.run(0.3); screen.visibleText() }
        assertTrue("Regional leaders meet on river water sharing" in read)
        assertTrue("Mei Tan" in read)
        assertTrue(read.any { "five river nations" in it })
        assertTrue("Mountain road reopens after landslide repairs" in read)
        screen.save("article")
        screen.run(1.0)
    }
}
