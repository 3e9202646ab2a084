/*
 * Loads filter options from the search repository on request and exposes them as error, loading
 * and filter-list LiveData. Each fetchFilter call emits a signal; flatMapLatest switches to a
 * fresh repository flow, and one eagerly shared result feeds all three streams.
 */
package com.zennoren.ui.main.sort_filter.algolia

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.search.repository.SearchRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class AlgoliaSortFilterViewModel(
    private val searchRepo: SearchRepository
) : ViewModel() {
    private val fetchRequests = MutableSharedFlow<Unit>(replay = 1)

    /**
     * A new fetch cancels the running repository flow, and replay of one gives each LiveData the
     * latest resource.
     */
    private val filterResult: SharedFlow<Resource<List<AlgoliaFilter>>> = fetchRequests
        .flatMapLatest { searchRepo.getFilter() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    fun fetchFilter() {
        viewModelScope.launch { fetchRequests.emit(Unit) }
    }

    val errors: LiveData<Throwable> = filterResult
        .filter { it.status == Status.ERROR }
        .mapNotNull { it.error }
        .asLiveData()

    /**
     * Repeated flags are dropped, so LOADING then SUCCESS yields true, then false.
     */
    val loading: LiveData<Boolean> = filterResult
        .map { it.status == Status.LOADING }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Resources without data are skipped, so the last list stays visible during loading or errors.
     */
    val filters: LiveData<List<AlgoliaFilter>> = filterResult
        .mapNotNull { it.data }
        .distinctUntilChanged()
        .asLiveData()
}
