package com.zennoren.article

import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.content.model.Newsletter
import com.zennoren.model.Event
import com.zennoren.online
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The data an article's body rows send beyond its text (issue 11): the newsletter widget's sign-up, through the
 * view model the program's factory builds.
 */
@RunWith(StandInRunner::class)
class ArticleRowsDataTest {
    private fun <T : androidx.lifecycle.ViewModel> viewModel(screen: PhoneScreen, type: Class<T>): T {
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        return (app.generatedComponent as AppComponent).viewModelFactory().create(type)
    }

    @Test
    fun aNewsletterSignUpIsAcceptedOnceAndThenReportedAsAlreadySubscribed() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val model = viewModel(screen, SubscribeViewModel::class.java)
        val results = mutableListOf<Triple<Newsletter?, String, Int>>()
        model.subscribeResult.observeForever { event: Event<Triple<Newsletter?, String, Int>> -> results += event.peekContent() }
        val newsletter = Newsletter("Morning Brief", "morning_brief", "reader@example.com", 7)

        model.subscribe(newsletter)
        assertTrue(screen.runUntil { results.size == 1 })
        model.subscribe(newsletter)
        assertTrue(screen.runUntil { results.size == 2 })
        model.subscribe(newsletter.copy(email = "not-an-address"))
        assertTrue(screen.runUntil { results.size == 3 })

        assertEquals(Triple(newsletter, "Subscribed", 7), results[0])
        assertEquals(RuntimeEnvironment.getApplication().getString(com.zennoren.R.string.user_already_subscribed), results[1].second)
        assertNull(results[2].first)
    }
}
