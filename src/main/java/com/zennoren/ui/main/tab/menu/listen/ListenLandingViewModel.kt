/*
 * Drives a listen landing screen: the search text, or the edition's listen landing id when the
 * text is blank, picks which landing components to fetch, observe and page through. fetchData
 * feeds queryFlow, and query de-duplicates that value and shares it eagerly so status, components
 * and loadMoreStatus all follow the same key. The component list is recombined with a clock ticker
 * to keep hero radio items current. loadMoreStory requests further pages using the page counter,
 * which fetchData can reset.
 */
package com.zennoren.ui.main.tab.menu.listen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.navigation4.CountDownInterval
import com.zennoren.app_config.AppConfig
import com.zennoren.content.model.Component
import com.zennoren.content.model.HeroRadioComponent
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.util.minutesUntil
import com.zennoren.util.tickerFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.Instant

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class ListenLandingViewModel @Inject constructor(
    landingRepo: LandingRepository,
    editionRepo: EditionRepository,
    clock: Clock,
    val appConfig: AppConfig
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * replay = 1 keeps the latest query, so pipelines collecting after fetchData still receive it.
     */
    private val queryFlow = MutableSharedFlow<String>(replay = 1)

    private val ticker: Flow<Instant> = clock.tickerFlow(
        CountDownInterval.tickerPeriod(),
        minutesUntil(clock.instant())
    ).onStart {
        // Emits the current instant at once because combine needs a value from both sides before
        // it emits anything.
        emit(clock.instant())
    }

    // An empty query falls back to the edition's listen landing id
    private val query: SharedFlow<String> = queryFlow.flatMapLatest {
        // flatMapLatest drops the edition id subscription as soon as a non-empty query arrives.
        if (it.isNotEmpty()) flowOf(it) else editionRepo.getListenLandingIdFlow()
    }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * This fires when the query is empty and the edition's listen landing id is null.
     */
    val emptyQueryEvent: LiveData<Event<Unit>> = queryFlow
        .flatMapLatest { if (it.isNotEmpty()) flowOf(it) else editionRepo.getListenLandingIdFlow() }
        .filter { it == null }
        .map { Event(Unit) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
        .asLiveData()

    val status: LiveData<Event<Resource<Unit>>> = query
        .flatMapLatest {
            // Each new query cancels any in-flight fetch and emits loading, then success once
            // fetchComponents returns; catch turns a thrown failure into an error resource.
            flow<Resource<Unit>> {
                emit(Resource.loading(null))
                landingRepo.fetchComponents(it)
                emit(Resource.success(Unit))
            }.catch {
                emit(Resource.error(it, null))
            }
        }
        .map { Event(it) }
        .shareIn(viewModelScope, SharingStarted.Lazily)
        .asLiveData()

    val components: LiveData<List<Component>> = query
        .flatMapLatest { landingRepo.getComponents(it) }
        .combine(ticker) { components, nowInstant ->
            components.forEach {
                if (it is HeroRadioComponent) {
                    // Mutates the list items in place, so every tick re-emits the same list with
                    // an updated now.
                    it.now = nowInstant
                }
            }
            return@combine components
        }
        .asLiveData()

    /**
     * Next page to request; the first loadMore asks for page 2, then 3, and so on.
     */
    private var page: Int = 2

    private val loadMoreTrigger = MutableSharedFlow<Component>()

    val loadMoreStatus: LiveData<Status> = loadMoreTrigger
        .flatMapLatest { component ->
            flow {
                emit(Status.LOADING)
                // first() takes the query's replayed current value, suspending until one exists.
                query.first()?.let {
                    landingRepo.loadMore(it, component, page)
                }
                // The counter advances only after loadMore returns; when it throws, the page is
                // retried next time.
                page++
                emit(Status.SUCCESS)
            }
                .catch {
                    emit(Status.ERROR)
                }
        }
        .asLiveData()

    fun fetchData(searchText: String?, reset: Boolean = false) {
        viewModelScope.launch {
            if (reset) {
                // Restarts paging for a fresh result set.
                page = 2
            }
            queryFlow.emit(searchText.orEmpty())
        }
    }

    fun loadMoreStory(component: Component) {
        viewModelScope.launch {
            // Ignores requests while a load is already in progress.
            if (loadMoreStatus.value != Status.LOADING) {
                loadMoreTrigger.emit(component)
            }
        }
    }

}
