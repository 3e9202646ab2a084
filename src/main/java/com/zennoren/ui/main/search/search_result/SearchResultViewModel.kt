package com.zennoren.ui.main.search.search_result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.mapper.toStory
import com.zennoren.model.Status
import com.zennoren.search.repository.SearchRepository
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.google.gson.Gson
import app.settings2.TextSizeSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SearchResultViewModel(
    private val searchRepo: SearchRepository,
    private val componentDao: ComponentDao,
    editionRepository: EditionRepository,
    textSizeRepository: TextSizeSettings,
) :
    ViewModel() {
    var sortFilter = AlgoliaSortFilter()
        private set
    private val keywordFlow = MutableSharedFlow<String>()
    private val pageFlow = MutableStateFlow<Int>(0)
    private val sortFilterFlow = MutableStateFlow(sortFilter)

    private val stories =
        editionRepository
            .getSelectedEditionFlow()
            .filterNotNull()
            .flatMapLatest {
                componentDao.getTopStoriesPrimaryComponent(it)
            }.map {
                if (it.isEmpty()) listOf()
                else {
                    it[0].sortedStories.map { it.toStory(gson = Gson()) }
                }
            }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Replay 1 lets the four LiveData outputs share one search instead of each starting its own.
     */
    private val resourceFlow =
        combine(keywordFlow, pageFlow, sortFilterFlow) { keyword, page, sortFilter ->
            Triple(keyword, page, sortFilter)
        }
            .flatMapLatest { searchRepo.search(it.first, it.second, it.third) }
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    val isLoading = resourceFlow.map { it.status == Status.LOADING }.distinctUntilChanged().asLiveData()
    val status = resourceFlow.map { it.status }.distinctUntilChanged().asLiveData()
    val searchResult =
        combine(
            resourceFlow.mapNotNull { it.data },
            stories,
            textSizeRepository.textSizeFlow
        ) { result, storyList, textSizeSettings ->
            Triple(result, storyList, textSizeSettings)
        }.
            asLiveData()
    val error = resourceFlow.map { it.error }.asLiveData()

    fun search(keyword: String) {
        viewModelScope.launch {
            keywordFlow.emit(keyword)
        }
    }

    fun applySortFilter(algoliaSortFilter: AlgoliaSortFilter) {
        viewModelScope.launch {
            sortFilter = algoliaSortFilter
            sortFilterFlow.emit(algoliaSortFilter)
            // The filter is emitted first, so a search on the old page may start and is then
            // cancelled for page 0.
            pageFlow.emit(0)
        }
    }

    fun changePage(page: Int) {
        viewModelScope.launch {
            // StateFlow ignores a value equal to the current page, so sending it again does not
            // repeat the search.
            pageFlow.emit(page)
        }
    }
}
