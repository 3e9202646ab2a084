/*
 * Drives a schedule screen from one request: fetchData pushes a (landing id, program file) pair
 * that restarts a periodic refetch, a loading-status flow and a read of stored schedule programs.
 * The stored programs are grouped by date into the date list and, together with the chosen date
 * and the edition alias, into the programs shown for that date. The plain selectedDate field is
 * shared state: the two mappings read and write it so the date list and the shown programs agree.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver

import app.navigation4.CountDownInterval
import app.schedule.DateItem
import app.util.reportException
import com.zennoren.content.model.Program
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Status
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.util.autoRefreshFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.Clock

@OptIn(ExperimentalCoroutinesApi::class)
class ScheduleProgramViewModel(
    private val clock: Clock,
    landingRepository: LandingRepository,
    editionRepository: EditionRepository,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Replay of one lets collectors that start after fetchData still get the latest pair; each new
     * pair cancels work started for the previous one through flatMapLatest.
     */
    private val fetchRequests = MutableSharedFlow<Pair<String, String>>(replay = 1)

    private val selectedDateFlow = MutableStateFlow("")
    /**
     * Empty means no date chosen yet; it is written from inside the dates and selectedProgrammes
     * mappings, not only by selectDate.
     */
    private var selectedDate: String = ""

    /**
     * Null editions are skipped, and a newly selected edition cancels the menu fetch for the
     * previous one.
     */
    private val aliasFlow = editionRepository.getSelectedEditionFlow()
        .filterNotNull()
        .flatMapLatest(editionRepository::fetchEditionMenu)
        .map { it.alias }

    // Auto-reload
    private val autoRefreshFlow = fetchRequests.flatMapLatest { (landingId, programFile) ->
        clock.autoRefreshFlow(CountDownInterval.SCHEDULE_FETCH_DELAY, CountDownInterval.SCHEDULE_FETCH_DELAY)
            .onEach {
                // Ticks refetch only while resumed, which depends on this object being registered
                // as a lifecycle observer; otherwise it stays false.
                if (resumed) {
                    try {
                        landingRepository.fetchFullScheduleProgramByProgramFiles(landingId, programFile)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so flatMapLatest and viewModelScope can stop
                        // the loop; any other failure is reported and the next tick tries again.
                        throw e
                    } catch (e: Exception) {
                        reportException(e)
                    }
                }
            }
    }

    private val programmes = fetchRequests.flatMapLatest { (_, programFile) ->
        landingRepository.getFullScheduleProgramByProgramFile(programFile)
    }
        .mapLatest { schedulePrograms ->
            schedulePrograms.filter { !it.scheduleDate.isNullOrEmpty() }
                .groupBy { it.scheduleDate }
                .let { dateProgramsMap ->
                    val date = dateProgramsMap.keys.toList().take(7)

                    // Groups keep first-appearance order, so with programs on eight dates A to H
                    // only A to G are kept.
                    date.mapIndexed { index, s ->
                        val value = dateProgramsMap[date[index]].orEmpty()
                        s to value
                    }.filter { it.second.isNotEmpty() }
                }
        }.distinctUntilChanged()

    // Derive dates from programmes
    private val dates = programmes
        .mapLatest { groupedPrograms ->
            groupedPrograms.mapNotNull { (date, _) ->
                if (!date.isNullOrEmpty()) DateItem(date, false) else null
            }.also { items ->
                if (selectedDate.isNotEmpty()) {
                    // Mark selected date
                    val index = items.find { it.scheduleDate == selectedDate }
                    // If the stored date is missing from the new list, no item is marked.
                    index?.selected = true
                } else {
                    // If selectedDate not set yet, pick first
                    items.firstOrNull()?.let {
                        selectedDate = it.scheduleDate
                        it.selected = true
                    }
                }
            }
        }.asLiveData()

    // Programmes for selected date
    private val selectedProgrammes = programmes
        .combine(selectedDateFlow) { programme, date -> date to programme }
        .combine(aliasFlow) { (date, data), alias -> Triple(date, data, alias) }
        .mapLatest { (date, groupedPrograms, alias) ->
            val selectedPrograms = mutableListOf<Program>()
            // An empty chosen date falls back to the first group, e.g. groups [A, B] with date ""
            // show A's programs.
            val firstDate = groupedPrograms.firstOrNull()?.first.orEmpty()
            val dateToSelect = date.ifEmpty { firstDate }

            val selectedGroup = groupedPrograms.find { it.first == dateToSelect }
            // A chosen date absent from the groups yields an empty list and leaves selectedDate
            // unchanged.
            if (selectedGroup != null) {
                selectedDate = dateToSelect
                selectedPrograms.addAll(selectedGroup.second)
            }
            // True when the shown date is the first one: date "" or A gives true, B gives false.
            Triple(selectedPrograms, firstDate == dateToSelect, alias)
        }.distinctUntilChanged().asLiveData()

    val dates_: LiveData<List<DateItem>>
        get() = dates

    fun getSelectedProgrammes(): LiveData<Triple<MutableList<Program>, Boolean, String?>> = selectedProgrammes

    val aliasLiveData = aliasFlow.distinctUntilChanged().asLiveData()

    private var resumed = false
    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
    }

    // Fetches programmes
    private val status = fetchRequests
        .flatMapLatest { (landingId, programFile) ->
            flow {
                // Runs once per request, only while the status LiveData has an observer; any
                // exception from the fetch becomes ERROR.
                emit(Status.LOADING)
                landingRepository.fetchFullScheduleProgramByProgramFiles(landingId, programFile)
                emit(Status.SUCCESS)
            }.catch {
                emit(Status.ERROR)
            }
        }.asLiveData()

    fun getStatus(): LiveData<Status> = status

    init {
        // Collected for the whole ViewModel lifetime, independent of any observer.
        autoRefreshFlow.launchIn(viewModelScope)
    }

    fun fetchData(id: String, program: String, filter: Boolean) {
        viewModelScope.launch {
            fetchRequests.emit(id to program)
        }
    }

    /**
     * Equal values are ignored by the state flow, so reselecting the same date triggers no
     * recomputation.
     */
    fun selectDate(date: String) {
        viewModelScope.launch {
            selectedDateFlow.emit(date)
        }
    }
}
