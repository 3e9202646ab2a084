/*
 * Backs a search screen by running Algolia searches over a news index and a query-suggestion
 * index, turning each hit's JSON into entity objects and publishing the lists through replaying
 * shared flows exposed as LiveData. Recent searches are kept as a single comma-separated string
 * through SearchRepository, which observeRecentSearch reads into a cache and saveRecentSearches
 * rewrites with the chosen term first. The same repository supplies popular searches and analytics
 * page-view data. Network state comes from a one-off check or from collecting
 * NetworkStatusTracker. Recent and popular View lists and several flags are plain mutable state
 * that callers read and write directly.
 */
package com.zennoren.cna.screen.search

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.algolia.search.client.Index
import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.algolia.search.model.search.Query
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.entities.PopularSearchResponseItem
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.repository.SearchRepository
import com.zennoren.cna.util.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.zennoren.cna.util.Constants.AppConstant

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val searchRepository: SearchRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    @ApplicationContext private val context: Context,
    indexProvider: IndexProvider
) : ViewModel() {
    private val newsIndex = indexProvider.getNewsIndex()

    /**
     * Holds the last search text; written by setSearchInput and also by querySuggestionIndex
     * whenever it receives non-empty text.
     */
    private var searchInput: String? = null

    fun getSearchInput(): String? = searchInput

    fun setSearchInput(searchItem: String) {
        searchInput = searchItem
    }

    /**
     * Obtained from getNewsIndex, so program searches reach the same index as news searches and
     * differ only by their facet filter.
     */
    private val programSuggestionIndex = indexProvider.getNewsIndex()
    private val querySuggestionIndex = indexProvider.getQueryIndex()
    var adobePathStr : String = ""
    var adobeUUIDStr : String = ""

    /**
     * Filled with postValue from the IO coroutine in adobeAnalytics, so observers receive each
     * status on the main thread.
     */
    val adobeAnalyticDataFlow = MutableLiveData<ApiResponseStatus<AnalyticsPageViewResponse?>>()
    val adobeAnalyticDataFlowForNewsAndProgramSearch = MutableLiveData<ApiResponseStatus<AnalyticsPageViewResponse?>>()

    /**
     * Each read of this getter builds a new LiveData over the shared flow; because of replay = 1,
     * a new observer gets the last emitted list at once.
     */
    val listNewsIndexDataFlow: LiveData<List<NewsAlgoliaEntity>>
        get() = _listNewsDataFlow.asLiveData()

    val listProgramDataFlow: LiveData<List<ProgramAlgoliaEntity>>
        get() = _listProgramDataFlow.asLiveData()

    val querySuggestionDataFlow: LiveData<List<QuerySuggestionAlgoliaEntity>>
        get() = _querySuggestionFlow.asLiveData()

    /**
     * The ViewModel keeps references to these views until clearRecentViewList or
     * clearPopularViewList empties them.
     */
    var recentView : MutableList<View>? = mutableListOf()
    var popularView : MutableList<View>? = mutableListOf()

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails and only the newest list is
     * kept for late observers.
     */
    private val _listNewsDataFlow = MutableSharedFlow<List<NewsAlgoliaEntity>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _listProgramDataFlow = MutableSharedFlow<List<ProgramAlgoliaEntity>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    //Suggestion
    private val _querySuggestionFlow = MutableSharedFlow<List<QuerySuggestionAlgoliaEntity>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Scratch buffers that each search clears and refills; observers get a toList copy, so later
     * refills do not change lists they already hold.
     */
    private val newsList: MutableList<NewsAlgoliaEntity> = mutableListOf()
    private val programmeList: MutableList<ProgramAlgoliaEntity> = mutableListOf()
    private val querySuggestionList: MutableList<QuerySuggestionAlgoliaEntity> = mutableListOf()
    /**
     * Holds the in-flight suggestion search so a newer call can cancel it before it emits.
     */
    private var querySuggestionJob: Job? = null

    /**
     * Carries whichever value was set most recently by any of the three data-flag setters.
     */
    private val _isNoResultShow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun isNoResultShow() = _isNoResultShow.asLiveData()

    private val _requestNewsRailsFocus = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val requestNewsRailsFocus: LiveData<Boolean>
        get() = _requestNewsRailsFocus.asLiveData()


    private val _recentSearches = MutableStateFlow<List<PopularSearchResponseItem>>(mutableListOf())
    val recentSearches: LiveData<List<PopularSearchResponseItem>>
        get() = _recentSearches.asLiveData()


    /**
     * Starts as Checking until checkNetwork or getNetworkStatus_2 emits a status.
     */
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()


    /**
     * Asks for up to SEARCH_MAIN_HITS_PER_PAGE hits filtered to type "video". The launch runs on
     * viewModelScope's main dispatcher, and nothing suspends between clear and tryEmit, so
     * overlapping calls cannot interleave entries in newsList.
     */
    fun getNewsIndex(searchText: String) {
        viewModelScope.launch {
            val query = query(searchText) {
                hitsPerPage = AppConstant.SEARCH_MAIN_HITS_PER_PAGE
                filters {
                    orFacet {
                        facet("type", "video")
                    }
                }
            }
            // Any search failure becomes null, which results in an empty list being emitted rather
            // than an error.
            val result = try {
                newsIndex.search(query)
            } catch (exception: Exception) {
                null
            }
            newsList.clear()
            result?.hits?.forEach {
                // Hits that fail to convert come back null and are skipped, so the emitted list
                // can be shorter than the hit count.
                Utils.convertJsonObjectTODataClass(
                    it.json,
                    NewsAlgoliaEntity::class.java
                )?.let { news -> newsList.add(news) }
            }

            _listNewsDataFlow.tryEmit(newsList.toList())
        }
    }
    /**
     * Follows the same path as getNewsIndex, but filters on term_vid = "watch_program" and fills
     * programmeList.
     */
    fun getProgramSuggestionIndex(searchText: String?){
        viewModelScope.launch {
            val query = query(searchText) {
                hitsPerPage = AppConstant.SEARCH_MAIN_HITS_PER_PAGE

                filters {
                    orFacet {
                        facet("term_vid", "watch_program")
                    }
                }
            }
            val result = try {
                programSuggestionIndex.search(query)
            } catch (exception: Exception) {
                null
            }

            programmeList.clear()
            result?.hits?.forEach {
                Utils.convertJsonObjectTODataClass(
                    it.json,
                    ProgramAlgoliaEntity::class.java
                )?.let { programme -> programmeList.add(programme) }
            }

            _listProgramDataFlow.tryEmit(programmeList.toList())

        }
    }

    /**
     * Each call creates a new LiveData and a new request: it emits Loading first, then the
     * repository result, or Error carrying the exception message if the call throws.
     */
    fun getPopularSearchData(): LiveData<ApiResponseStatus<List<PopularSearchResponseItem>>> {
        return liveData {
            try {
                val data = ApiResponseStatus.Loading()
                emit(data)
                val data1 = searchRepository.getPopularSearchData()
                emit(data1)
            } catch (e: Exception) {
                val data1 = ApiResponseStatus.Error(e.message)
                emit(data1)
            }
        }
    }

    //Query Suggestion
    fun querySuggestionIndex(searchText: String?) {
        // Cancels the previous request before any new one starts. For example, typing "a" and then
        // "ab" cancels the "a" search, so only "ab" results can appear.
        querySuggestionJob?.cancel()
        if(!searchText.isNullOrEmpty()) {
            searchInput = searchText ?: ""
            querySuggestionJob = viewModelScope.launch {
                val result = try {
                    this@SearchViewModel.querySuggestionIndex.search(Query(searchText))
                } catch (exception: Exception) {
                    null
                }
                // A cancelled search can throw CancellationException, which the catch above turns
                // into null. This check stops that coroutine, so a stale or empty result cannot
                // overwrite newer suggestions.
                ensureActive()

                querySuggestionList.clear()
                result?.hits?.forEach {
                    Utils.convertJsonObjectTODataClass(
                        it.json,
                        QuerySuggestionAlgoliaEntity::class.java
                    )?.let { suggestion -> querySuggestionList.add(suggestion) }
                }

                _querySuggestionFlow.tryEmit(querySuggestionList.toList())
            }
        }
        else {
            // For null or empty text, any pending job is already cancelled above, so the empty
            // list emitted here cannot be overwritten by an older search.
            querySuggestionList.clear()
            _querySuggestionFlow.tryEmit(querySuggestionList.toList())
        }
    }



    var isNewsDataAvailable: Boolean = false
    var isProgramDataAvailable: Boolean = false
    var isSuggestionDataAvailable: Boolean = false

    /**
     * Each setter emits only its own value, so _isNoResultShow reflects the last setter called,
     * not a combination of the three flags.
     */
    fun setNewsDataFlag(data: Boolean) {
        isNewsDataAvailable = data
        _isNoResultShow.tryEmit(data)
    }

    fun setProgramDataFlag(data: Boolean) {
        isProgramDataAvailable = data
        _isNoResultShow.tryEmit(data)
    }

    fun setSuggestionDataFlag(data: Boolean) {
        isSuggestionDataAvailable = data
        _isNoResultShow.tryEmit(data)
    }

    /**
     * Mirrors the stored string and is replaced only inside observeRecentSearch.
     * saveRecentSearches deduplicates and trims against this cache, so observation must already be
     * running for those checks to see stored entries.
     */
    private var recentSearchFromDataStore: MutableList<String> = mutableListOf()

    fun observeRecentSearch() {
        viewModelScope.launch {
            // Each stored string is split on commas, so "b,a" becomes the items b and a. A null or
            // blank value clears both the cache and the published list.
            searchRepository.getRecentSearch().collectLatest { itemSearch ->
                if (itemSearch.isNullOrBlank().not()) {
                    recentSearchFromDataStore = itemSearch?.split(",") as MutableList<String>
                    val popularSearchResponse: MutableList<PopularSearchResponseItem> =
                        mutableListOf()
                    recentSearchFromDataStore.forEach {
                        popularSearchResponse.add(PopularSearchResponseItem(it))
                    }
                    _recentSearches.tryEmit(popularSearchResponse)
                }
                else {
                    recentSearchFromDataStore = mutableListOf()
                    val popularSearchResponse: MutableList<PopularSearchResponseItem> =
                        mutableListOf()
                    popularSearchResponse.clear()
                    _recentSearches.tryEmit(popularSearchResponse)
                }
            }
        }
    }

    // Recent searches are stored as one comma-separated string, newest first, at most 12 entries.
    fun saveRecentSearches(itemSearches: String) {
        // Empty input is ignored. A new term is written in front of the cached entries; when the
        // cache already holds RECENT_SEARCH_SAVE_ITEM entries, the last one is dropped first. For
        // example, with the cache [b, a], saving "c" stores "c,b,a".
        viewModelScope.launch {
            if (itemSearches.isNotEmpty()) {
                if (!recentSearchFromDataStore.contains(itemSearches)) {
                    if (recentSearchFromDataStore.size >= AppConstant.RECENT_SEARCH_SAVE_ITEM) {
                        // removeLast changes the cache itself, ahead of the rewritten string that
                        // observeRecentSearch will load.
                        recentSearchFromDataStore?.removeLast()
                        var item = itemSearches
                        recentSearchFromDataStore?.forEach {
                            item += ",$it"
                        }
                        Logger.d("SearchViewModel", "saveRecentSearches if $itemSearches item $item")
                        searchRepository.saveRecentSearch(item)
                    } else {
                        var item = itemSearches
                        Logger.d("SearchViewModel", "saveRecentSearches else $itemSearches item $item")
                        recentSearchFromDataStore?.forEach {
                            item += ",$it"
                        }
                        Logger.d("SearchViewModel", "saveRecentSearches else  $itemSearches item $item")

                        searchRepository.saveRecentSearch(item)
                    }
                } else {
                    // An existing term is moved to the front: with the cache [b, a], saving "a"
                    // removes a and stores "a,b". With one entry, the term is already first and
                    // nothing is written.
                    if (recentSearchFromDataStore?.size!! > 1) {
                        recentSearchFromDataStore?.remove(itemSearches)
                        var item = itemSearches
                        recentSearchFromDataStore?.forEach {
                            item += ",$it"
                        }
                        searchRepository.saveRecentSearch(item)
                    }
                }
            }
        }
    }

    /**
     * Only the unavailable case emits, so a reachable network leaves the current status unchanged.
     */
    fun checkNetwork() {
        viewModelScope.launch {
            if(!com.app.cna.common.utils.Utils.isNetworkAvailable(context)){
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    fun requestNewsRailFocus(isFocus : Boolean) {
       _requestNewsRailsFocus.tryEmit(isFocus)
    }

    var isComingFromKeyboardFocus : Boolean = false

    /**
     * Each call starts another collector that runs until viewModelScope is cancelled. Any status
     * other than Available or Unavailable is published as Checking.
     */
    fun getNetworkStatus_2() {
        viewModelScope.launch {
            networkStatusTracker.track().collect {
                when (it) {
                    NetworkStatus.Available -> _networkStatus.emit(NetworkStatus.Available)
                    NetworkStatus.Unavailable -> _networkStatus.emit(NetworkStatus.Unavailable)
                    else -> _networkStatus.emit(NetworkStatus.Checking)
                }
            }
        }
    }

    var isQuerySuggestionVisible : Boolean = true


    fun addRecentViewsInList(view : View){
        recentView?.add(view)
    }

    fun getRecentViewList() : List<View>? {
        return recentView
    }

    fun clearRecentViewList(){
        recentView?.clear();
    }

    fun addPopularViewsInList(view : View){
        popularView?.add(view)
    }
    fun getPopularViewList() : List<View>? {
        return popularView
    }

    fun clearPopularViewList(){
        popularView?.clear();
    }

    /**
     * This runs in viewModelScope on the IO dispatcher, so postValue is used to hand results to
     * the main thread.
     */
    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // collectLatest passes every status from the repository flow straight to the LiveData. The
        // next method does the same thing but posts to
        // adobeAnalyticDataFlowForNewsAndProgramSearch instead.
        viewModelScope.launch(dispatchersProvider.io()) {
            val adobePageViewDetailsData = searchRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid
            )

            adobePageViewDetailsData.collectLatest { status ->
                adobeAnalyticDataFlow.postValue(status)
            }
        }
    }
    fun adobeAnalyticsForNewsAndProgramSearch(adobeAnalyticPath: String, uuid: String) {
        viewModelScope.launch(dispatchersProvider.io()) {
            val adobePageViewDetailsData = searchRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid
            )

            adobePageViewDetailsData.collectLatest { status ->
                adobeAnalyticDataFlowForNewsAndProgramSearch.postValue(status)
            }
        }
    }

    /**
     * Plain flag that callers set and read; nothing in this class reads it.
     */
    var isSearchSuggestionFlow: Boolean = false
}
