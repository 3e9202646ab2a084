/*
 * Turns fetch requests into a landing id, then loads and exposes that landing's components, paired
 * with the current text size, along with loading status and errors. fetch emits the requested id,
 * or an empty string to fall back to the edition's discover landing id. landingIdFlow shares the
 * latest id, and both the component list and the load side effects follow it. The load in
 * fetchComponentFlow runs only while something collects that flow. Surprise-me articles are handed
 * out in turn from the first SurpriseMeComponent, with a cursor reset on every fetch.
 */
package com.zennoren.ui.main.tab.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.Component
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.SurpriseMeComponent
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.main.tab.LandingViewModel
import app.settings2.TextSizeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class DiscoverViewModel(
    landingRepository: LandingRepository,
    private val editionRepository: EditionRepository,
    private val textSizeRepository: TextSizeSettings,
) : LandingViewModel(landingRepository) {

    /**
     * replay = 1 keeps the latest request, so collectors that start later still receive it.
     */
    private val fetchRequests = MutableSharedFlow<String>(replay = 1)

    /**
     * flatMapLatest drops the previous source on each new request: fetch("abc") yields just "abc",
     * while fetch(null) emits "" and follows the edition flow, whose null ids are filtered out.
     */
    private val landingIdFlow: SharedFlow<String> = fetchRequests.flatMapLatest {
        when {
            it.isNotEmpty() -> flowOf(it)
            else -> editionRepository.getDiscoverLandingIdFlow()
        }
    }.filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Fires an event whenever the edition has no landing id
    val refreshEvent = fetchRequests
        .flatMapLatest { editionRepository.getDiscoverLandingIdFlow() }
        .filter { it == null }
        .map { Event(Unit) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        .asLiveData()

    /**
     * For each landing id, status goes to LOADING, then SUCCESS, or ERROR with the throwable
     * published to mutableErrors.
     */
    val fetchComponentFlow: Flow<String> = landingIdFlow
        .onEach {
            mutableStatus.value = Status.LOADING
            try {
                landingRepository.fetchComponents(it)
                mutableStatus.value = Status.SUCCESS
            } catch (throwable: Throwable) {
                mutableErrors.value = throwable
                mutableStatus.value = Status.ERROR
            }
        }

    private val mutableStatus = MutableLiveData(Status.SUCCESS)
    val status2: LiveData<Status> = mutableStatus

    private val mutableErrors = MutableLiveData<Throwable>()

    /**
     * Each stored throwable is wrapped in an Event and kept only if getContentIfNotHandled returns
     * it.
     */
    val errorFlow: Flow<Throwable> = mutableErrors.asFlow()
        .map { Event(it) }
        .mapNotNull { it.getContentIfNotHandled() }

    /**
     * Switches to the repository's component stream for each new landing id and skips repeated
     * equal lists.
     */
    private val componentsLive: LiveData<List<Component>> = landingIdFlow
        .flatMapLatest { landingRepository.getComponents(it) }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Re-emits when either the components or the text size changes, once both have produced a
     * value.
     */
    val componentList: LiveData<Pair<List<Component>, TextSize>> =
        componentsLive.asFlow().combine(textSizeRepository.textSizeFlow) { list, size ->
            list to size
        }.asLiveData()

    fun fetch(landingId: String?) {
        viewModelScope.launch {
            // Resetting the cursor makes the surprise-me sequence start over for the new landing.
            nextArticleInt = 0
            fetchRequests.emit(landingId.orEmpty())
            reset()
        }
    }

    /**
     * Returns null for every id.
     */
    override suspend fun fetchComponent(id: String) = null

    /**
     * Suspends until an id exists; the shared replay returns the latest one at once.
     */
    override suspend fun landingId(): String = landingIdFlow.first()

    private var nextArticleInt = 0

    var stickyState: DiscoverFragment.DiscoverScrollListener.SurpriseMeStickyState? = null

    /**
     * With three articles, successive calls return indexes 0, 1, 2, then 0 again; returns null
     * when no SurpriseMeComponent is loaded.
     */
    fun getSurpriseMeArticle(): RelatedArticle? {
        val articles = componentsLive.value
            ?.filterIsInstance<SurpriseMeComponent>()
            ?.firstOrNull()?.articles
            ?: return null
        // Restart if next article bigger than list size
        if (nextArticleInt >= articles.size) {
            nextArticleInt = 0
        }
        // For an empty article list, getOrNull returns null, since index 0 is not below size 0.
        val article = articles.getOrNull(nextArticleInt)
        nextArticleInt += 1
        return article
    }

    /**
     * Is false both when the components are not loaded yet and when none is a SurpriseMeComponent.
     */
    fun hasSurpriseMe(): Boolean {
        val article = componentsLive.value.orEmpty()
            .filterIsInstance<SurpriseMeComponent>()
            .firstOrNull()

        return article != null
    }
}
