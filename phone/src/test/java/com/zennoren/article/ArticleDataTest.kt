/*
 * Tests the article data path without opening an article screen; ArticleViewModel is built through
 * the view-model factory of the application's generated component. One test loads story 3101
 * through fetchDetails and checks its body, quote, by-line, topics and widgets through LiveData.
 * Another parses a single video object from analytics JSON, and the last calls the repository's
 * fetchAuthor with one unknown id.
 */
package com.zennoren.article

import app.display.GraphicalArticle
import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.content.model.ParagraphContent
import com.zennoren.content.model.QuoteContent
import com.zennoren.content.di.ContentModule
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.getVideoTitle
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.ui.main.details.article.ArticleViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The data path an opened article rests on: ArticleViewModel, as the program's view-model factory
 * builds it, loads a story by its nid from the content API (ArticleRepository over StoryService) with its body,
 * by-line, topics and related-stories widget.
 */
@RunWith(StandInRunner::class)
class ArticleDataTest {
    /**
     * Brings the program online and waits for the home feed plus two more seconds, then builds the
     * view model from the app component's factory.
     */
    private fun articleViewModel(screen: PhoneScreen): ArticleViewModel {
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        return (app.generatedComponent as AppComponent).viewModelFactory().create(ArticleViewModel::class.java)
    }

    @Test
    fun aStoryLoadsWithItsBodyBylineTopicsAndRelatedWidget() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val model = articleViewModel(screen)
        var shown: GraphicalArticle? = null
        // observeForever needs no lifecycle owner; the latest emitted article is kept in shown for
        // the waits below.
        model.articleLiveData.observeForever { shown = it }

        model.fetchDetails("3101")

        // The wait is on a non-empty widget list, so the assertions below run only after the
        // related-stories widget has arrived.
        assertTrue(screen.runUntil { shown?.article?.ciaWidgets?.isNotEmpty() == true })
        val article = shown!!.article
        assertEquals("Regional leaders meet on river water sharing", article.title)
        // single throws unless the body holds exactly one paragraph.
        assertTrue(article.contents.filterIsInstance<ParagraphContent>().single().body.contains("five river nations"))
        assertEquals(listOf("Every farm downstream depends on what we decide upstream."),
            article.contents.filterIsInstance<QuoteContent>().map { it.body })
        assertEquals(listOf("Mei Tan"), article.authors.map { it.name })
        assertEquals(listOf("Climate"), article.topics.map { it.name })
        assertEquals(listOf("Related stories"), article.ciaWidgets.map { it.title })
    }

    @Test
    fun anArticlesSingleVideoObjectGivesItsTitle() {
        // mcs.aep.videos holds one object here rather than a list, and getVideoTitle is asked with
        // a null argument.
        val json = """{"omniture":{"mcs.aep.videos":{"mcs.aep.mediatitle":"River talks"}}}"""
        val analytics = ContentModule.provideGson().fromJson(json, ArticleAnalyticsResponse::class.java)

        assertEquals("River talks", analytics.getVideoTitle(null))
    }

    /** A by-line author the content API has no node for is skipped, and the other authors still load. */
    @Test
    fun aBylineAuthorWithoutANodeIsSkipped() {
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val model = (app.generatedComponent as AppComponent).viewModelFactory().create(ArticleViewModel::class.java)
        // Reads the view model's private articleRepository by reflection so the test can call it
        // directly.
        val repository = ArticleViewModel::class.java.getDeclaredField("articleRepository")
            .apply { isAccessible = true }.get(model) as ArticleRepository
        // fetchAuthor is a suspend call, hence runBlocking; of the two ids, only one yields an
        // author.
        assertEquals(listOf("Mei Tan"), runBlocking { repository.fetchAuthor(listOf("3191", "3999")) }.map { it.authorName })
    }
}
