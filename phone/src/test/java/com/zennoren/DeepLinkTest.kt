package com.zennoren

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.ThumbnailStory
import app.story.list.FeedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A link given to the launcher, as `-Dphone.link` gives it. MainActivity has the server translate
 * a site link's path and opens its screen over the tabs (an article's link: article/ArticleTest).
 */
@RunWith(StandInRunner::class)
class DeepLinkTest {
    private val topStory = "Regional leaders meet on river water sharing"

    /** A returning reader's link to a path the server does not know: page not found, with the stored top stories. */
    @Test
    fun aPathTheServerDoesNotKnowShowsPageNotFound() {
        PhoneScreen.onboardingDone()
        val earlier = PhoneScreen()
        assertTrue(earlier.runUntil { topStory in earlier.visibleText() })
        earlier.run(2.0)
        earlier.controller.pause().stop().destroy()

        val screen = PhoneScreen("https://www.zennoren.com/asia/no-such-story-9999")
        assertTrue(screen.runUntil { "Page not found" in screen.visibleText() })
        // Its list holds the edition's stored top stories (the rows' own look is the feed rows' part).
        val list = { screen.activity.findViewById<RecyclerView>(R.id.rv_top_stories)?.adapter as? FeedAdapter }
        assertTrue(screen.runUntil { list()?.currentList.orEmpty().any { (it as? ThumbnailStory)?.story?.title == topStory } })
        assertEquals(R.id.pageNotFoundFragment, screen.activity.findNavController(R.id.fm_container).currentDestination?.id)
        screen.save("page-not-found")
    }

    /** A link to a page off the site's own routes opens in the app's web page, over the tabs. */
    @Test
    fun aWebLinkOpensTheInAppWebPage() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen("https://www.mediasite.example/about-us")
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil { nav().currentDestination?.id == R.id.inAppWebViewFragment })
        screen.run(1.0)
        val webView = screen.activity.findViewById<android.webkit.WebView>(R.id.web_view)!!
        assertTrue(shadowOf(webView).lastLoadedUrl.orEmpty().startsWith("https://www.mediasite.example/about-us"))
    }
}
