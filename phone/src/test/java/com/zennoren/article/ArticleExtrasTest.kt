package com.zennoren.article

import android.app.UiModeManager
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.UrlClickMovementMethod
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.settings.model.TextSize
import com.zennoren.startWithLargeText
import com.zennoren.tap
import com.zennoren.ui.custom_view.HtmlTextView
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What hangs off an opened article: a web link in its body opens the in-app web page, its topic
 * tag opens the topic's landing, its listen-to-article row plays, and the display settings' text size and theme
 * reach it, kept for the next run.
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

    /** Scrolls the article to its first row of type [T] that [where] takes, as a reader scrolls to it. */
    private inline fun <reified T : ArticleDetailItem> scrollTo(screen: PhoneScreen, where: (T) -> Boolean = { true }) {
        list(screen)!!.scrollToPosition(rows(screen).indexOfFirst { it is T && where(it as T) })
        screen.run(0.5)
    }

    /** The body paragraph's text view once it shows its link (the row sets its text on the view's queue). */
    private fun paragraph(screen: PhoneScreen): HtmlTextView? {
        fun find(view: View): HtmlTextView? = when {
            view is HtmlTextView && (view.text as? Spanned)?.getSpans(0, view.text.length, URLSpan::class.java)?.isNotEmpty() == true -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return list(screen)?.let(::find)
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

    @Test
    fun aWebLinkInTheBodyOpensTheInAppWebPage() {
        val screen = openArticle()
        scrollTo<ArticleDetailItem.ParagraphItem>(screen) { it.body.isNotBlank() }
        assertTrue(screen.runUntil { paragraph(screen)?.layout != null })
        // A tap that ends on the link: its movement method hands the link on (Robolectric lays text out without glyph
        // widths, so the link's place on screen can't be hit).
        val view = paragraph(screen)!!
        val text = view.text as Spannable
        (view.movementMethod as UrlClickMovementMethod).dispatchClick(text.getSpans(0, text.length, URLSpan::class.java).single(), view, text)
        assertTrue(screen.runUntil { destination(screen) == R.id.inAppWebViewFragment })
        screen.run(1.0)
        val web = screen.activity.findViewById<WebView>(R.id.web_view)!!
        assertTrue(shadowOf(web).lastLoadedUrl.orEmpty().startsWith("https://www.land-office.example/price-index"))
    }

    @Test
    fun theDisplaySettingsTextSizeAndDarkThemeReachTheArticleAfterARestart() {
        var screen = startWithLargeText()
        tap(screen, "Dark")
        screen.run(1.0)
        screen.controller.pause().stop().destroy()

        screen = openArticle()
        scrollTo<ArticleDetailItem.ParagraphItem>(screen) { it.body.isNotBlank() }
        val size = { t: TextSize -> screen.activity.resources.getDimension(t.textSizeRes) }
        assertTrue(size(TextSize.LARGE) > size(TextSize.MEDIUM))
        assertTrue(screen.runUntil { paragraph(screen)?.textSize == size(TextSize.LARGE) })
        val uiMode = RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java)
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).applicationNightMode)
        screen.run(1.0)
    }
}
