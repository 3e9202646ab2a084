/*
 * Drives two view models from the app's generated component and checks what they publish through
 * LiveData, with no fragment involved. Each test first lets Home load through viewModel, so the
 * program has started and its services are answering. The related-stories test then waits for the
 * reader's me-id preference before it fetches story 3101. The sign-up test sends one newsletter
 * twice and a bad copy once, waiting for each answer before the next call, so the recorded results
 * stay in call order.
 */
package com.zennoren.article

import app.display.GraphicalArticle
import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.content.model.Newsletter
import com.zennoren.di.AppModule
import com.zennoren.model.Event
import com.zennoren.online
import com.zennoren.ui.main.details.article.ArticleViewModel
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The data an article's body rows show beyond its text: the related-stories widget, asked for with the
 * reader's ME ID that the program's analytics store once the ME ID service answers (a signed-out reader's comes from
 * the device id), and the newsletter widget's sign-up, through the view models the program's factory builds.
 */
@RunWith(StandInRunner::class)
class ArticleRowsDataTest {
    /**
     * Going online comes first because the headline only appears once Home's feed has loaded. If
     * it never shows, runUntil gives false and the assertion fails the test instead of leaving it
     * waiting.
     */
    private fun <T : androidx.lifecycle.ViewModel> viewModel(screen: PhoneScreen, type: Class<T>): T {
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        // The model comes straight from the factory, so only this test observes it (with
        // observeForever); no screen is bound to it.
        return (app.generatedComponent as AppComponent).viewModelFactory().create(type)
    }

    @Test
    fun aSignedOutReadersMeIdIsStoredAndBringsTheRelatedStories() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val model = viewModel(screen, ArticleViewModel::class.java)
        val preferences = AppModule.providesSharedPreferences(RuntimeEnvironment.getApplication())
        // Both a null and a blank value count as not yet stored, so polling goes on until a real
        // ID is there.
        assertTrue(screen.runUntil { !preferences.getString("me-id", null).isNullOrBlank() })
        var shown: GraphicalArticle? = null
        // observeForever needs no lifecycle owner, and shown always holds the latest article
        // emitted.
        model.articleLiveData.observeForever { shown = it }

        model.fetchDetails("3101")

        // The safe-call chain stays false while an emitted article has no widget, or has one whose
        // related list is still empty, so earlier partial emissions are waited past.
        assertTrue(screen.runUntil { shown?.article?.ciaWidgets?.firstOrNull()?.relatedArticle?.isNotEmpty() == true })
        // single() also fails if there is more than one widget, and list equality checks the four
        // titles in this exact order.
        assertEquals(
            listOf("Mountain road reopens after landslide repairs", "MRT line trial runs begin next month",
                "Central bank holds rates steady", "Ancient city walls found under a car park"),
            shown!!.article.ciaWidgets.single().relatedArticle.map { it.title })
    }

    @Test
    fun aNewsletterSignUpIsAcceptedOnceAndThenReportedAsAlreadySubscribed() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val model = viewModel(screen, SubscribeViewModel::class.java)
        val results = mutableListOf<Triple<Newsletter?, String, Int>>()
        // Each emission adds one Triple, so results.size counts the answers received.
        model.subscribeResult.observeForever { event: Event<Triple<Newsletter?, String, Int>> -> results += event.peekContent() }
        val newsletter = Newsletter("Morning Brief", "morning_brief", "reader@example.com", 7)

        model.subscribe(newsletter)
        assertTrue(screen.runUntil { results.size == 1 })
        model.subscribe(newsletter)
        assertTrue(screen.runUntil { results.size == 2 })
        model.subscribe(newsletter.copy(email = "not-an-address"))
        assertTrue(screen.runUntil { results.size == 3 })

        // The third value equals the newsletter's own last constructor argument, 7, in both
        // accepted answers.
        assertEquals(Triple(newsletter, "Subscribed", 7), results[0])
        assertEquals(Triple(newsletter, "User already subscribed", 7), results[1])
        // For the bad address only the missing newsletter is checked; its message and number are
        // left unchecked.
        assertNull(results[2].first)
    }
}
