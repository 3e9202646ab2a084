/*
 * Loads the content-type and filter-category lists from FiltersRepository as LiveData, plus one
 * combined loading status. Nothing loads until fetchData is called, and each call restarts both
 * repository flows.
 */
package com.zennoren.ui.main.sort_filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.Filter
import com.zennoren.content.repository.FiltersRepository
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Status
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

open class FilterViewModel(private val filtersRepository: FiltersRepository) : ViewModel() {
    // Each emission restarts loading of both filter lists
    private val fetchTrigger = MutableSharedFlow<Unit>(replay = 1)

    private val contentTypesState = fetchTrigger
        .flatMapLatest { filtersRepository.getFilterContentTypes() }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    /**
     * Resources with null data are dropped, so the list keeps its last value while a reload is
     * running or fails.
     */
    val contentTypes: LiveData<List<Filter>> = contentTypesState.map { r -> r.data }.filterNotNull().asLiveData()

    private val categoriesState = fetchTrigger
        .flatMapLatest { filtersRepository.getFilterCategories() }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    val categories: LiveData<List<Filter>> = categoriesState.map { r -> r.data }.filterNotNull().asLiveData()

    val loadingStatus: LiveData<Status> = combine(contentTypesState, categoriesState) { ctR, caR ->
        when {
            // Emits only once both flows have produced a resource; for example, content types
            // SUCCESS with categories LOADING gives LOADING.
            ctR.isLoading() || caR.isLoading() -> Status.LOADING
            ctR.isSuccess() && caR.isSuccess() -> Status.SUCCESS
            else -> Status.ERROR
        }
    }.asLiveData()

    fun fetchData() {
        // Replay of 1 keeps this trigger, so flows collected later still start loading.
        viewModelScope.launch { fetchTrigger.emit(Unit) }
    }
}
