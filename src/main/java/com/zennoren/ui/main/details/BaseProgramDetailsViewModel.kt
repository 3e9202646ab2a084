/*
 * Loads program details for the id most recently passed to fetchProgramDetails and exposes them to
 * the UI as LiveData: loading status, one-off error events, and the details combined with text
 * size and per-component season choices. The id flows through programIdFlow into the subclass's
 * loadProgramDetails, and one shared stream feeds the status, error and data outputs. Episode
 * paging runs separately: loadMoreEpisodes queues a request, loadMoreStatus reports its progress,
 * and failed requests reappear on loadMoreErrors.
 */
package com.zennoren.ui.main.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.settings2.TextSizeSettings

import com.zennoren.content.model.Component
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Season
import com.zennoren.content.repository.BaseProgramDetailsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

abstract class BaseProgramDetailsViewModel(
    private val repository: BaseProgramDetailsRepository,
    textSizeRepository: TextSizeSettings,
) : ViewModel() {
    /**
     * With replay of 1, the latest id is kept and handed to the details stream when it first
     * subscribes.
     */
    val programIdFlow = MutableSharedFlow<String>(replay = 1)
    /**
     * flatMapLatest cancels the load for an earlier id when a new one arrives. The shared stream
     * starts on its first subscriber and replays the latest Resource to later ones.
     */
    val programDetailsState =
            programIdFlow.flatMapLatest { programId ->
                loadProgramDetails(programId)
            }.shareIn(viewModelScope, SharingStarted.Lazily, 1)
    val selectedSeasons = mutableMapOf<String, String>()
    private val selectedSeasonsFlow = MutableStateFlow(emptyMap<String, String>())
    /**
     * With no replay, a request emitted while nothing collects loadMoreStatus is dropped.
     */
    private val loadMoreRequests = MutableSharedFlow<Triple<String, Season, Component>>()

    val programStatus = programDetailsState
            .map { it.status }
            .asLiveData()

    val programErrors = programDetailsState
            .mapNotNull { it.error }
            .map { Event(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
            .asLiveData()

    /**
     * Emits only after the details, the text size and the season map have each produced a value.
     */
    val programDetailsWithSettings = combine(
            programDetailsState.mapNotNull { it.data },
            textSizeRepository.textSizeFlow,
            selectedSeasonsFlow) { programDetails, textSize, seasons ->
        Triple(programDetails, textSize, seasons)
    }.asLiveData()

    /**
     * A newer request cancels a fetch that is still running.
     */
    val loadMoreStatus = loadMoreRequests.flatMapLatest { request ->
        val storyId = request.first
        val season = request.second
        val component = request.third
        flow<Pair<Status, Component>> {
            emit(Status.LOADING to component)
            repository.fetchEpisodes(storyId, season, component)
            emit(Status.SUCCESS to component)
        }.catch {
            // Report the failure and keep the request so it can be retried
            emit(Status.ERROR to component)
            loadMoreErrorSource.emit(Triple(storyId, season, component))
        }
    }.asLiveData()
    private val loadMoreErrorSource = MutableSharedFlow<Triple<String, Season, Component>>()
    val loadMoreErrors = loadMoreErrorSource.map { Event(it) }.asLiveData()

    fun fetchProgramDetails(id: String) {
        viewModelScope.launch {
            programIdFlow.emit(id)
        }
    }

    fun loadMoreEpisodes(storyId: String, season: Season, component: Component) {
        viewModelScope.launch {
            loadMoreRequests.emit(Triple(storyId, season, component))
        }
    }

    fun selectSeason(component: Component, season: Season) {
        selectedSeasons[component.id] = season.id
        // A fresh copy is pushed because the flow compares by equality, so selecting the same
        // season twice emits nothing new.
        selectedSeasonsFlow.value = selectedSeasons.toMap()
    }

    // Supplies the details stream for the given program id
    abstract fun loadProgramDetails(id: String): Flow<Resource<ProgramDetails?>>
}
