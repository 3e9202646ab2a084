package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Issue 14: search from the tab bar's search entry, over the stand-in server's search index. */
@RunWith(StandInRunner::class)
class SearchTest {
    /** Before a query the search screen lists the trending topics; a typed query lists the index's suggestions. */
    @Test
    fun theSearchEntryShowsTrendingTopicsThenSuggestionsForTheQuery() {
        val screen = openSearch()
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Climate" in screen.visibleText() })
        assertTrue("Trending topics" in screen.visibleText())

        shown(screen, R.id.et_search).let { it as EditText }.setText("river wat")
        assertTrue(screen.visibleText().toString(),
            screen.runUntil { "regional leaders meet on river water sharing" in screen.visibleText() })
        assertTrue("night trains return between three capitals" !in screen.visibleText())
    }

    private fun openSearch(): PhoneScreen {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        assertTrue(screen.runUntil { find(screen.activity.window.decorView, R.id.iv_search) != null })
        shown(screen, R.id.iv_search).performClick()
        screen.run(1.0)
        return screen
    }

    private fun shown(screen: PhoneScreen, id: Int): View = find(screen.activity.window.decorView, id)!!

    private fun find(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }
}
