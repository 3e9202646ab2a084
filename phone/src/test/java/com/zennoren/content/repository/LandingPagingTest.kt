/*
 * Exercises LandingRepository through the HomeDataViewModel built by the app's generated
 * component: fetching a landing's components, reading them back, and loading the next page of an
 * infinite list. The first test takes its expected ids from StandInServer's home_components table,
 * so it follows that data rather than a fixed list. The second test checks a section's two story
 * lists against fixed ids.
 */
package com.zennoren.content.repository

import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.StandInRunner
import com.zennoren.content.model.Cta
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.model.StoryListComponent
import com.zennoren.ui.HomeDataViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/** A landing's infinite list as the repository stores and maps it: its first page, then the next one after it. */
@RunWith(StandInRunner::class)
class LandingPagingTest {
    /**
     * The uuid of the infinite list component, matched against each component's uuid in
     * home_components.
     */
    private val infiniteList = "c0a10000-0003-4000-8000-000000000003"

    @Test
    fun theNextPageOfAnInfiniteListFollowsTheStoriesAlreadyShown() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val factory = (app.generatedComponent as AppComponent).viewModelFactory()
        val repository = factory.create(HomeDataViewModel::class.java).landingRepository
        val expected = StandInServer().table("home_components").asJsonArray
            .map { it.asJsonObject }.first { it.get("uuid").asString == infiniteList }.getAsJsonArray("stories").map { it.asString }

        // The fetch comes first, and getComponents then reads what it stored.
        repository.fetchComponents("2000")
        val stored = repository.getComponents("2000").first()
            .filterIsInstance<InfinityComponent>().single()
        // The first page is the first DEFAULT_INFINITE_PAGE_SIZE ids in server order. For example,
        // with a page size of 10 and 15 ids, it holds ids 1 to 10.
        assertEquals(expected.take(LandingRepository.DEFAULT_INFINITE_PAGE_SIZE), stored.stories.map { it.id })
        assertEquals(Cta.LandingPage("2003"), stored.ctaInfo.getCta())

        // added is the number of stories appended. With 15 ids and a page size of 10 it must be 5,
        // and the stored list must then hold all 15 in order.
        val added = repository.loadMore("2000", stored, 2)
        // The component is read again by originalId, so the check sees the stored state after
        // loadMore.
        val more = repository.getComponents("2000").first().first { it.originalId == infiniteList } as InfinityComponent
        assertEquals(expected.size - LandingRepository.DEFAULT_INFINITE_PAGE_SIZE, added)
        assertEquals(expected, more.stories.map { it.id })
    }

    /** A section's top stories and its secondary list, which shows the slice its field_offset and field_count name. */
    @Test
    fun aSectionShowsItsTopStoriesAndTheSliceOfItsSecondaryList() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val repository = (app.generatedComponent as AppComponent).viewModelFactory()
            .create(HomeDataViewModel::class.java).landingRepository

        repository.fetchComponents("2003")
        val lists = repository.getComponents("2003").first().filterIsInstance<StoryListComponent>()
        assertEquals(listOf("3135", "3136", "3137", "3138"), (lists.first() as PrimaryTopStories).stories.map { it.id })
        assertEquals(listOf("3139", "3140", "3141", "3142", "3143"), lists.last().stories.map { it.id })
        // There are exactly two story lists, with the primary top stories first and the secondary
        // slice last.
        assertEquals(2, lists.size)
    }
}
