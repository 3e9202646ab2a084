package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Search from the tab bar's search entry, over the stand-in server's search index. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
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

    /** A submitted query opens the results: the matching stories, newest first, with their count; a miss shows the empty state. */
    @Test
    fun aQueryShowsTheMatchingStoriesWithTheirCountAndAMissShowsTheEmptyState() {
        val screen = openSearch()
        submit(screen, "new")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Showing 8 of 8" in screen.visibleText() })
        val texts = screen.visibleText()
        assertTrue(texts.toString(), texts.indexOf("Coastal towns plan new sea walls") in 0 until texts.indexOf("New vaccine trial enrols ten thousand volunteers"))
        assertFalse("Regional leaders meet on river water sharing" in texts)

        submit(screen, "xyzzy")
        assertTrue(screen.visibleText().toString(), screen.runUntil { screen.visibleText().any { it.startsWith("No results for \"xyzzy\"") } })
    }

    /** A query with more hits than one page (15) shows the first page; the page row at the list's end loads the next. */
    @Test
    fun theListsEndLoadsTheNextPageOfHits() {
        val screen = openSearch()
        submit(screen, "th")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Showing 15 of 18" in screen.visibleText() })
        assertFalse("Museum returns carved panels to their temple" in screen.visibleText())
        val list = shown(screen, R.id.rv_result) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(screen, "2")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Showing 3 of 18" in screen.visibleText() })
        val texts = screen.visibleText()
        assertTrue(texts.toString(), listOf("New vaccine trial enrols ten thousand volunteers", "Museum returns carved panels to their temple").all { it in texts })
        assertFalse("Rare comet visible to the naked eye this week" in texts)
        screen.run(1.0)
    }

    /** The sort and filter sheet: oldest first and one category narrow and reorder the results. */
    @Test
    fun sortingAndAFacetFilterChangeTheResults() {
        val screen = openSearch()
        submit(screen, "new")
        assertTrue(screen.runUntil { "Showing 8 of 8" in screen.visibleText() })
        tap(screen, "Sort & Filter")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Business" in screen.visibleText() })
        tap(screen, "Oldest to newest")
        tap(screen, "Business")
        tap(screen, "Apply")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Showing 2 of 2" in screen.visibleText() })
        val texts = screen.visibleText()
        assertEquals(texts.toString(), listOf("Airline orders forty new long-range jets", "Tea exporters find new markets abroad"),
            texts.filter { it.contains(" new ") })
    }

    /** A trending topic opens its topic landing: its name, a follow button and its stories, newest first. */
    @Test
    fun aTrendingTopicOpensItsLandingWithItsStories() {
        val screen = openTopic()
        val texts = screen.visibleText()
        assertTrue(texts.toString(), listOf("Follow", "Property", "Showing 6 of 6").all { it in texts })
        assertTrue(texts.toString(), texts.indexOf("Logistics firm automates its largest warehouse") in 0 until texts.indexOf("Central bank holds rates steady"))
    }

    /** A topic without a link, whose page tracking sets no ads' keyword, still shows its stories. */
    @Test
    fun aTopicWithoutALinkShowsItsStories() {
        PhoneScreen.putData("topics", URL("${System.getProperty("standin.server")}/standin/topics").readText().replace("\"/topic/property\"", "null"))
        openTopic()
    }

    /** The topic landing's sort and filter sheet: a category narrows the topic's stories. */
    @Test
    fun aFilterNarrowsTheTopicsStories() {
        val screen = openTopic()
        filterByBusiness(screen, "Showing 4 of 4")
        assertFalse("Rain garden project cools housing estate" in screen.visibleText())
        assertTrue("Property prices flatten in the city fringe" in screen.visibleText())
    }

    /** A filter applied on a topic's second page lists the matching stories from the first page. */
    @Test
    fun aFilterAppliedOnTheTopicsSecondPageListsTheMatchingStories() {
        val screen = openSearch()
        tap(screen, "Elections")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Showing 10 of 12" in screen.visibleText() })
        val list = shown(screen, R.id.rv_topic_landing) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(screen, "2")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Museum returns carved panels to their temple" in screen.visibleText() })
        filterByBusiness(screen, "Showing 2 of 2")
        assertTrue("Chipmaker posts record quarterly sales" in screen.visibleText())
        screen.save("topic-filter-page-2")
    }

    private fun openTopic(): PhoneScreen {
        val screen = openSearch()
        tap(screen, "Property")
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Property prices flatten in the city fringe" in screen.visibleText() })
        return screen
    }

    private fun filterByBusiness(screen: PhoneScreen, count: String) {
        tap(screen, "Sort & Filter")
        tap(screen, "Business")
        tap(screen, "Apply")
        assertTrue(screen.visibleText().toString(), screen.runUntil { count in screen.visibleText() })
    }

    private fun submit(screen: PhoneScreen, query: String) {
        val field = shown(screen, R.id.et_search) as EditText
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        screen.run(1.0)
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
