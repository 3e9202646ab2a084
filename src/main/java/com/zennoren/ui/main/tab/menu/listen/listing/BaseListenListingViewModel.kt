/*
 * Drives a paged listing that loads from one of two subclass-supplied sources, picked by dataFlow.
 * fetch, reset and search update dataFlow and emit onto pageFlow and keywordFlow, which replay
 * their latest value. Each source is shared in viewModelScope with its last value replayed. status
 * and errorEvent report both sources, while results passes data only from the active one.
 */
package com.zennoren.ui.main.tab.menu.listen.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.PagingInfo
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

abstract class BaseListenListingViewModel<DATA> : ViewModel() {
    /**
     * Set synchronously in fetch, so it holds the requested page before the emission below is
     * delivered.
     */
    var page = 0
        private set

    abstract fun cnaSource(): Flow<Resource<Pair<PagingInfo, List<DATA>>>>
    abstract fun algoliaSource(): Flow<Resource<Pair<PagingInfo, List<DATA>>>>

    enum class DataFlow {
        CNA,
        ALGOLIA
    }

    val dataFlow = MutableStateFlow(DataFlow.CNA)
    /**
     * replay = 1 lets a collector that starts late still receive the latest page or keyword.
     */
    val pageFlow = MutableSharedFlow<Int>(replay = 1)
    val keywordFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * Lazy so cnaSource is not called during base construction; Eagerly starts collecting on first
     * access, without waiting for a subscriber.
     */
    val cnaDataFlow: SharedFlow<Resource<Pair<PagingInfo, List<DATA>>>> by lazy {
        cnaSource().shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 1
        )
    }

    val algoliaDataFlow: SharedFlow<Resource<Pair<PagingInfo, List<DATA>>>> by lazy {
        algoliaSource().shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 1
        )
    }

    private val errorLiveData = MutableLiveData<Throwable>()
    val errorEvent: LiveData<Event<Throwable>> = errorLiveData.map { Event(it) }

    /**
     * Both sources feed status and errors whatever the active data flow is. Cancellations are
     * dropped so that stopped loads are not reported as errors. Built on first use, after the
     * subclass's own fields that its sources read are set.
     */
    val status: LiveData<Status> by lazy {
        merge(cnaDataFlow, algoliaDataFlow).onEach {
            it.error?.let { error ->
                if (error !is CancellationException) {
                    // Setting value needs the main thread, and asLiveData collects on the main
                    // dispatcher by default.
                    errorLiveData.value = error
                }
            }
        }.map { it.status }.asLiveData()
    }

    // Only the source matching the active data flow reaches the results
    val results: LiveData<Pair<PagingInfo, List<DATA>>> by lazy {
        merge(
            cnaDataFlow.filter { dataFlow.value == DataFlow.CNA },
            algoliaDataFlow.filter { dataFlow.value == DataFlow.ALGOLIA }
        ).mapNotNull { it.data }.asLiveData()
    }

    fun fetch(page: Int) {
        this.page = page
        viewModelScope.launch {
            pageFlow.emit(page)
        }
    }

    fun reset() {
        viewModelScope.launch {
            // No keyword is emitted, so keywordFlow keeps replaying the last search term.
            dataFlow.value = DataFlow.CNA
            fetch(0)
        }
    }

    fun search(keyword: String) {
        viewModelScope.launch {
            // The mode switches before the keyword and page are emitted, so the results filter
            // already admits this search's data.
            dataFlow.value = DataFlow.ALGOLIA
            keywordFlow.emit(keyword)
            fetch(0)
        }
    }
}
