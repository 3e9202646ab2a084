package com.zennoren.ui.main.tab.watch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.settings2.VideoAutoPlaySettings
import app.watch.GraphicalWatch
import com.zennoren.content.model.Component
import com.zennoren.content.model.Season
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.main.tab.LandingViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

class WatchViewModel(
    repository: LandingRepository,
    editionRepository: EditionRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings
) : LandingViewModel(repository) {
    //create landingIdFlow storing the id of chosen page
    private val landingIdFlow = MutableSharedFlow<String>(replay = 1)
    //create a SharedFlow converted from the landingIdFlow
    private val landingIdState =
        landingIdFlow.flatMapLatest { id ->
            if (id.isNotEmpty()) flowOf(id) else editionRepository.getWatchLandingIdFlow()
        }.filterNotNull().shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    // Each new landing id request resubscribes to the edition's watch landing id, and an event
    // fires only when that value is null.
    val refreshEvents = landingIdFlow.flatMapLatest {
        editionRepository.getWatchLandingIdFlow()
    }.filter { it == null }.map { Event(Unit) }

    // Last seen menu alias; it stays null until the first combine in watchEdition runs.
    private var edition: String? = null
    //create shared flow respect component and the season of the component
    private val loadMoreRequests = MutableSharedFlow<Pair<Component, Season>>()
    //hold data when user choose different season and ensure selectedSeason is UI-safe observable
    private val metadataState = MutableStateFlow<Map<String, String>>(emptyMap())
    var fetchedId: String = ""
        private set
    //fetch data through landingRepository
    val fetchFlow = landingIdState.onEach {
        statusLive.value = Status.LOADING
        try {
            // Set before the fetch, so it holds the requested id even when the fetch fails.
            fetchedId = it
            repository.fetchComponents(fetchedId)
            statusLive.value = Status.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            errorLive.value = t
            statusLive.value = Status.ERROR
        }
    }
    //create statusLive contained status.loading, status.success or status.error
    private val statusLive = MutableLiveData(Status.SUCCESS)
    val status: LiveData<Status> = statusLive
    //create errorLive containing any errors
    private val errorLive = MutableLiveData<Throwable>()
    val errors = errorLive.asFlow().map { Event(it) }.mapNotNull { it.getContentIfNotHandled() }

    // Replay 1 hands the latest id to late collectors; combine emits nothing until this flow has
    // emitted once.
    private val editionTrigger = MutableSharedFlow<String?>(replay = 1)
    // when the edition changes, the selected id is cleared and the edition's alias is used
    val watchEdition = editionTrigger.combine(editionRepository.getSelectedEditionMenu()) { mid, menu ->
        if (edition != null && edition.orEmpty().isNotEmpty() && edition != menu.alias) {
            // For example, with edition "a" and the new alias "b", this emits null, edition
            // becomes "b", and "b" is returned.
            selectedEdition(null)
            edition = menu.alias
            return@combine menu.alias
        } else {
            edition = menu.alias
            // A selected id takes precedence over the edition's alias.
            return@combine mid ?: menu.alias
        }
    }.asLiveData()
    //contains data of components combined with the selected edition, edition menu, autoplay setting and selected seasons

    val components =
        landingIdState.flatMapLatest {
            repository.getComponents(it)
        }.distinctUntilChanged().combine(editionTrigger) {t1, t2 ->
            Pair(t1, t2)
        }.combine(
            editionRepository.getSelectedEditionMenu(),
        ) { t1, t2 ->
            Pair(t1, t2)
        }.combine(videoAutoPlayRepository.videoAutoPlayFlow) { t1, playSettings ->
            Pair(t1, playSettings)
        }.combine(metadataState) { t1, t2 ->
            GraphicalWatch(t1.first.first.first, t1.second, t2, t1.first.second, t1.first.first.second)
        }.asLiveData()
    //create loadMoreProgramStatus holding current playlist load state, and reporting whether it's still loading, loaded successfully, or failed
    val loadMoreProgramStatus = loadMoreRequests.flatMapLatest { (component, season) ->
        flow {
            // The component travels with each status, so the UI can tell which one is loading,
            // loaded or failed.
            emit(Pair(Status.LOADING, component))
            repository.loadMoreProgramPlaylist(season)
            emit(Pair(Status.SUCCESS, component))
        }.catch {
            emit(Pair(Status.ERROR, component))
        }
    }


    fun fetchData(id: String?) {
        viewModelScope.launch {
            // A null id becomes empty, which makes landingIdState fall back to the edition's watch
            // landing id.
            landingIdFlow.emit(id.orEmpty())
            reset()
        }
    }

    fun loadMore(component: Component, season: Season) {
        viewModelScope.launch {
            // With no replay and no buffer, a request made while nothing collects
            // loadMoreProgramStatus is dropped.
            loadMoreRequests.emit(Pair(component, season))
        }
    }

    fun selectedEdition(id: String?) {
        viewModelScope.launch {
            editionTrigger.emit(id)
        }
    }

    fun setSelectedSeason(selectedComponent: Component, season: Season) {
        viewModelScope.launch {
            // Adds to the map, so each component's season choice is held.
            metadataState.value = metadataState.value + (selectedComponent.id to season.seasonId)
        }
    }

    override suspend fun fetchComponent(id: String): Component? {
        return null
    }

    override suspend fun landingId(): String {
        return landingIdState.first()
    }
}
