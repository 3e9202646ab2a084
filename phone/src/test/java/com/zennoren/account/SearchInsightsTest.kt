/*
 * Checks that opening a search result records a click event on the test server. The test opens
 * search from its icon, submits a query through the field's editor action and taps a result title.
 * It then polls the server's insights_events table until it holds a click for that result's
 * object.
 */
package com.zennoren.account

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.tap
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A search result the reader opens is reported to Algolia Insights (AlgoliaRepository), which the stand-in keeps. */
@RunWith(StandInRunner::class)
class SearchInsightsTest {
    /**
     * Depth-first search. A view that isn't shown returns null before its id is compared, so
     * hidden views and everything under them are skipped.
     */
    private fun find(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }

    private fun insightsEvents() = URL("${System.getProperty("standin.server")}/standin/insights_events").readText()

    @Test
    fun anOpenedSearchResultIsSentToInsights() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { find(screen.activity.window.decorView, R.id.iv_search) != null })
        find(screen.activity.window.decorView, R.id.iv_search)!!.performClick()
        assertTrue(screen.runUntil { find(screen.activity.window.decorView, R.id.et_search) != null })
        (find(screen.activity.window.decorView, R.id.et_search) as EditText).apply {
            setText("metro")
            // Submits the query through the editor action rather than through a key event.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        tap(screen, "Inside the new metro line")
        assertTrue(insightsEvents(), screen.runUntil {
            insightsEvents().let { "\"eventType\":\"click\"" in it && "entity:node/3204:en" in it }
        })
    }
}
