/*
 * Taps the text of Home's newsletter banner, waits for a resumed NewsletterFragment, and checks
 * the address its web view last loaded.
 */
package com.zennoren.discover

import android.webkit.WebView
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.ui.main.newsletter.NewsletterFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Newsletter sign-up: Home's newsletter banner, from the server's subscription blocks, opens the sign-up page. */
@RunWith(StandInRunner::class)
class NewsletterTest {
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun theBannerOpensTheSignUpPage() {
        PhoneScreen.onboardingDone()
        // Stored as an empty JSON array before the screen is built, so Home starts with no
        // breaking news data.
        PhoneScreen.putData("breaking_news", "[]")
        online()
        val screen = PhoneScreen()
        tap(screen, "The day's top stories in your inbox every morning.")
        // The getter looks the fragment up again on each call, because the resumed
        // NewsletterFragment appears only after the tap's navigation has run.
        val page = { fragments(screen.activity.supportFragmentManager).filterIsInstance<NewsletterFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { page() != null })
        // Robolectric's WebView shadow records the last URL given to the view; only the prefix is
        // checked, so anything after it does not matter.
        val url = shadowOf(page()!!.requireView().findViewById<WebView>(R.id.wv_content)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.news-portal.example/newsletters"))
    }
}
