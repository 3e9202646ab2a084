package com.zennoren.app.jobs

import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.scroll
import com.zennoren.app.tap
import com.zennoren.app.ui.main.article.gallery.GalleryPagerActivity
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.zennoren.app.ui.view.CmsWebViewClient
import org.robolectric.RuntimeEnvironment
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zennoren.app.tapLink
import com.zennoren.app.ui.main.article.pdfviewer.PdfViewerActivity
import com.zennoren.app.ui.main.article.web.ArticleWebActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the index to a story: its text, gallery, linked PDF and linked web page. */
@RunWith(LegacyRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as on a device, so a tap lands on a link in a paragraph
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ArticleJobsTest {
    @Test
    fun storyOpensWithItsTextAndGallery() {
        val index = LegacyScreen()
        assertTrue(index.runUntil { index.activity.shows("Ferry service expands to all islands") })
        index.activity.tap(R.id.breaking_news_container)

        val story = index.activity.opened()
        assertTrue(index.runUntil { story.shows("Harbour city opens new ferry line") })
        story.tap(R.id.container_gallery)
        val gallery = story.opened()
        assertTrue(gallery is GalleryPagerActivity)
        assertTrue(index.runUntil { gallery.shows("1 of 3") })

        story.scroll(R.id.fragment_list)
        assertTrue(index.runUntil { story.shows("The operator plans a third route next year.") })
    }

    @Test
    fun storyLinksOpenTheirPdfAndWebPage() {
        val index = LegacyScreen()
        assertTrue(index.runUntil { index.activity.shows("Budget report published") })
        index.activity.tap("Budget report published")
        val story = index.activity.opened()
        repeat(3) { if (!story.shows("full budget report (PDF)")) { story.scroll(R.id.fragment_list); index.run(0.2) } }
        assertTrue(index.runUntil { story.shows("full budget report (PDF)") })

        // a PDF link goes through the web screen to the PDF viewer, which fetches the data set's document and
        // swaps its loading page for the page viewer (Robolectric has no PdfRenderer to draw the pages)
        story.tapLink("full budget report (PDF)")
        val pdf = story.opened().opened()
        assertTrue(pdf is PdfViewerActivity)
        val pages = { pdf.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as? ViewPager }
        assertTrue(index.runUntil { pages()?.adapter != null })
        assertTrue(File(pdf.cacheDir, "budget-report.pdf").readText().startsWith("%PDF"))

        // a page of the site without a story id opens in the in-app web view
        story.tapLink("the explainer")
        val web = story.opened()
        assertTrue(web is ArticleWebActivity)
        assertEquals("https://www.portal.example/news/business/budget-explainer",
            shadowOf(web.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
    }

    @Test
    fun aPageOfAnotherSiteAskingForALoginGetsNone() {
        val answers = mutableListOf<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers += "login" }
            override fun cancel() { answers += "cancel" }
        }
        CmsWebViewClient(RuntimeEnvironment.getApplication(), null)
            .onReceivedHttpAuthRequest(null, handler, "www.other-site.example", "members")
        assertEquals(listOf("cancel"), answers)
    }
}
