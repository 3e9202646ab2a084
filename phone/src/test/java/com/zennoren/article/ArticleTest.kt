package com.zennoren.article

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zennoren.CnaApplication
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.ui.custom_view.HtmlTextView
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import com.zennoren.util.loadArticleContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A story tapped in a feed, or its web path given to the launcher (`-Dphone.link`), opens its
 * article over the tabs, with title, by-line, body and the related stories of the data set; a story whose node the
 * content server no longer has shows page not found.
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
    fun anArticleLinkOpensTheArticleWithBylineBodyAndRelatedStoriesThatOpenTheirArticles() {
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

        // A related story opens its own article.
        tap(screen, "Mountain road reopens after landslide repairs")
        assertTrue(screen.runUntil { rows(screen).any { it is ArticleDetailItem.ParagraphItem && "landslide swept away" in it.body } })
        assertEquals("3109", nav().currentBackStackEntry?.arguments?.getString("id"))
        screen.run(1.0)
    }

    /** A minute on a live story's article (its live-blog block) refreshes the blog: every update is stored, not only the key points, and the block shows them. */
    @Test
    fun aLiveStorysArticleStoresAndShowsAllItsLiveBlogsUpdates() {
        val nodes = JsonParser.parseString(File("../stubs/src/main/resources/standin/article_nodes.json").readText()).asJsonArray
        nodes.map { it.asJsonObject }.first { it["nid"].asString == "3101" }.getAsJsonArray("content")
            .add(JsonParser.parseString("""{"bundle": "selritia", "source": "standin-live-3101"}"""))
        PhoneScreen.putData("article_nodes", nodes.toString())
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen("https://www.zennoren.com/asia/regional-leaders-meet-on-river-water-sharing-3101")
        assertTrue(screen.runUntil { rows(screen).any { it is ArticleDetailItem.SelriTiaItem } })
        val stored = { runBlocking { CnaApplication.contentDatabase.liveEventDao().getLiveEvents("standin-live-3101", -1) }.map { it.title } }
        screen.run(61.0)
        assertTrue(stored().toString(), screen.runUntil { stored().size == 3 })
        assertTrue("Ministers arrive for the second day" in stored())
        assertTrue(screen.runUntil { rows(screen).filterIsInstance<ArticleDetailItem.SelriTiaItem>().single().liveEvents.size == 3 })
        val read = read(screen)
        assertTrue(read.toString(), "Ministers arrive for the second day" in read && "Draft agreement circulated" in read && "Load more" !in read)
        screen.activity.findViewById<RecyclerView>(R.id.rv_story_details)!!.scrollToPosition(rows(screen).indexOfFirst { it is ArticleDetailItem.SelriTiaItem })
        screen.run(0.5)
        screen.save("article-live")
    }

    @Test
    fun aStoryTheContentServerNoLongerHasShowsPageNotFound() {
        // Story 3101 is still listed, but its node is gone from the content server (api/v1/data/3101 answers []).
        val nodes = JsonParser.parseString(File("../stubs/src/main/resources/standin/article_nodes.json").readText()).asJsonArray
        PhoneScreen.putData("article_nodes", JsonArray().apply { nodes.filter { it.asJsonObject["nid"]?.asString != "3101" }.forEach(::add) }.toString())
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen("https://www.zennoren.com/asia/regional-leaders-meet-on-river-water-sharing-3101")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Page not found" in screen.visibleText() })
        assertEquals(R.id.articleDetailsFragment, screen.activity.findNavController(R.id.fm_container).currentDestination?.id)
        // No retry dialog over it: retrying cannot find the page either.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        screen.run(1.0)
    }

    @Test
    fun anArticleBodyInAWebViewIsWrittenInDarkTextByDay() {
        val web = WebView(RuntimeEnvironment.getApplication())
        web.loadArticleContent("<p>Leaders from five river nations met on Monday.</p>", 0, isArticle = true, isAudio = false, isExternal = false)
        // The page is light by day, so its text is the dark one.
        assertEquals("#121212", Regex("""body \{[^}]*color: (#\w+);""").find(shadowOf(web).lastLoadDataWithBaseURL.data)?.groupValues?.get(1))
    }

    /** An image's caption longer than its limit shows its first lines and "Read more"; a tap shows it whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongCaptionShowsReadMoreUntilTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val caption = HtmlTextView(ContextThemeWrapper(activity, R.style.AppTheme), null)
        activity.setContentView(caption, ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT))
        caption.setHtmlTextWithLimit("Boats wait at the river crossing. ".repeat(12) + "The end.", 4)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(caption.text.toString(), caption.text.endsWith("Read more"))
        caption.performClick()
        assertTrue(caption.text.toString(), caption.text.endsWith("The end."))
    }
}
