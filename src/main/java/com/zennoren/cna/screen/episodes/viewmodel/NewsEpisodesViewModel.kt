/*
 * Drives an episodes screen from Algolia search. It queries a news index for video-type hits, 24
 * per page, converts each hit's JSON into an entity and publishes the resulting list through
 * shared flows exposed as LiveData. getNewsList serves two modes, an all-news listing and a
 * search-result listing, and both advance the same page counter and canHavePagination flag, so
 * paging state carries across modes. Query suggestions, network status and the analytics page-view
 * request each run as separate coroutines in viewModelScope and publish to their own flow. Plain
 * var flags hold screen state that callers set and read directly.
 */
package com.zennoren.cna.screen.episodes.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepository
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.util.Utils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The two Algolia indexes are fetched once at construction and reused for every search this view
 * model makes.
 */
class NewsEpisodesViewModel @Inject constructor(
    private val defaultDispatcherProvider: DispatcherProvider,
    private val newsEpisodeRepository: NewsEpisodesRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    algoliaIndex: IndexProvider,
    application: Application
) : AndroidViewModel(application) {

    private val newsIndex = algoliaIndex.getNewsIndex()
    private val querySuggestionIndex = algoliaIndex.getQueryIndex()

    /**
     * Serves both as hitsPerPage in the query and as the threshold for the last page: a response
     * with fewer than 24 hits ends pagination.
     */
    private val PAGINATION_SIZE = 24

    private val newsList = mutableListOf<NewsAlgoliaEntity>()

    /**
     * With no replay, a one-slot buffer and DROP_OLDEST, tryEmit never suspends or fails. An
     * observer that subscribes after an emission misses it, and in a burst only the newest list is
     * kept.
     */
    private val _listNewsDataFlow = MutableSharedFlow<List<NewsAlgoliaEntity>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * asLiveData builds a new LiveData on every read of this getter, so an observer should take
     * the reference once and keep it.
     */
    val listNewsDataFlow: LiveData<List<NewsAlgoliaEntity>>
        get() = _listNewsDataFlow.asLiveData()

    /**
     * Holds Loading until adobeAnalytics forwards the first response from the repository.
     */
    private val _adobeAnalyticDataFlow =
        MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse?>>(ApiResponseStatus.Loading())
    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse?>>
        get() = _adobeAnalyticDataFlow.asStateFlow()

    private val newsSearchResultList = mutableListOf<NewsAlgoliaEntity>()

    private val _listNewsSearchResultDataFlow = MutableSharedFlow<List<NewsAlgoliaEntity>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val listNewsSearchResultDataFlow: LiveData<List<NewsAlgoliaEntity>>
        get() = _listNewsSearchResultDataFlow.asLiveData()

    /**
     * Only advanced by one after a full page; it is not read by getQuery, so callers must pass it
     * back as pageNumber to fetch the next page.
     */
    var page: Int = 0
    /**
     * Null means no caller has set it yet, which is distinct from false.
     */
    var isSeasonEpisodeDataAvailable: Boolean? = null
    var isQuerySuggestionDataAvailable: Boolean = false
    var isResultPagination = false
    var queryItemClicked: Boolean = false
    var currentKeyword = ""

    private val _querySuggestionFlow = MutableSharedFlow<List<QuerySuggestionAlgoliaEntity>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val querySuggestionList = mutableListOf<QuerySuggestionAlgoliaEntity>()
    val querySuggestionData: LiveData<List<QuerySuggestionAlgoliaEntity>>
        get() = _querySuggestionFlow.asLiveData()
    var canHavePagination = true
    var searchInput: String? = null
        private set

    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()

    private val _queryRailsVisibility = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val queryRailsVisibilityLiveData: LiveData<Boolean>
        get() = _queryRailsVisibility.asLiveData()

    /**
     * The search runs asynchronously. A failed search becomes a null result and is handled like
     * zero hits, so it ends pagination and emits an empty list. The outer catch covers only errors
     * raised while launching the coroutine.
     */
    fun getNewsList(searchText: String?, pageNumber: Int?, isAllNews: Boolean) {
        try{
            viewModelScope.launch {
                val result = try{
                    newsIndex.search(
                        getQuery(searchText, pageNumber)
                    )
                }catch (e: Exception){
                    null
                }
                if(isAllNews) {
                    // The list is cleared on each call, so each emission holds only the latest
                    // page. For example, a first call that gets 24 hits moves page from 0 to 1 and
                    // emits 24 items; a following call that gets 10 hits sets canHavePagination to
                    // false and emits only those 10.
                    newsList.clear()
                    // A full page means further results may follow
                    if ((result?.hits?.size ?: 0) < PAGINATION_SIZE)
                        canHavePagination = false
                    else
                        page++
                    result?.hits?.forEach {
                        // A hit whose JSON does not convert yields null and is skipped by
                        // addNewsList.
                        val jsonData: NewsAlgoliaEntity? =
                            Utils.convertJsonObjectTODataClass(
                                it.json,
                                NewsAlgoliaEntity::class.java
                            )
                        addNewsList(jsonData)
                    }
                    // Emits the same mutable list instance that the next call will clear and
                    // refill.
                    _listNewsDataFlow.tryEmit(newsList)
                }
                else {
                    newsSearchResultList.clear()
                    // Applies the same full-page rule as the all-news branch, but through the
                    // public helper.
                    setPaginationData(result)

                    result?.hits?.forEach {
                        val jsonData: NewsAlgoliaEntity? =
                            Utils.convertJsonObjectTODataClass(
                                it.json,
                                NewsAlgoliaEntity::class.java
                            )

                        addSearchResult(jsonData)
                    }
                    _listNewsSearchResultDataFlow.tryEmit(newsSearchResultList)
                }
            }
        }catch (e: Exception){
            Logger.d("NewsEpisodeViewModel","getNewsList :: Exception :: ${e.message}, ${e.cause?.message}, ${e.cause?.cause}")
        }
    }

    /**
     * Inside the DSL lambda the receiver is the Query, so page here sets the query's own page
     * rather than this class's counter. A null pageNumber leaves the query's page unset.
     */
    private fun getQuery(searchText: String?, pageNumber: Int?): Query {
        return query(
            searchText
        ) {
            pageNumber?.let {
                page = it
            }
            hitsPerPage = PAGINATION_SIZE
            // Restricts hits to records whose type facet equals video.
            filters {
                orFacet {
                    facet(
                        "type",
                        "video"
                    )
                }
            }
        }
    }

    /**
     * Within this class canHavePagination is only ever cleared, never set back to true, so
     * starting a new listing needs a caller to reset it.
     */
    fun setPaginationData(data: ResponseSearch?) {
        if ((data?.hits?.size ?: 0) < PAGINATION_SIZE)
            canHavePagination = false
        else
            page++
    }

    private fun addNewsList(convertedResponse: NewsAlgoliaEntity?) {
        convertedResponse?.let {
            newsList.add(it)
        }
    }

    private fun addSearchResult(convertedResponse: NewsAlgoliaEntity?) {
        convertedResponse?.let {
            newsSearchResultList.add(it)
        }
    }

    /**
     * searchInput is recorded even for empty text. Empty text emits a cleared list without
     * searching, while non-empty text also updates currentKeyword. A failed search emits an empty
     * list.
     */
    fun getQuerySuggestion(searchText: String) {
        searchInput = searchText
        if (searchText.isNotEmpty()) {
            viewModelScope.launch {
                currentKeyword = searchText
                val result = try {
                    querySuggestionIndex.search(
                        Query(
                            searchText
                        )
                    )
                }catch (e: Exception){
                    null
                }
                querySuggestionList.clear()
                result?.hits?.forEach {
                    val jsonData: QuerySuggestionAlgoliaEntity? =
                        Utils.convertJsonObjectTODataClass(
                            it.json,
                            QuerySuggestionAlgoliaEntity::class.java
                        )
                    jsonData?.let {
                        querySuggestionList.add(it)
                    }
                }
                _querySuggestionFlow.tryEmit(querySuggestionList)

            }
        } else {
            querySuggestionList.clear()
            _querySuggestionFlow.tryEmit(querySuggestionList)
        }
    }

    /** Starts, in the view model's own scope, the network tracking that the episodes screen rests on. */
    fun initEpisodes() {
        getNetworkStatus_2()
    }

    fun getNetworkStatus_2() {
        viewModelScope.launch {
            // Maps each tracked status to one of three values, and anything other than Available
            // or Unavailable becomes Checking. Because StateFlow skips equal consecutive values,
            // repeated statuses are not re-delivered. The collection lasts for the life of
            // viewModelScope, so each extra call adds another collector.
            networkStatusTracker.track().collect { networkStatus ->
                if (networkStatus == NetworkStatus.Available) {
                    _networkStatus.emit(NetworkStatus.Available)
                } else if (networkStatus == NetworkStatus.Unavailable) {
                    _networkStatus.emit(NetworkStatus.Unavailable)
                } else {
                    _networkStatus.emit(NetworkStatus.Checking)
                }
            }
        }
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // A one-off check that can only push Unavailable; when the network is available, the
            // current status is left unchanged.
            if (!com.app.cna.common.utils.Utils.isNetworkAvailable(getApplication()))
                _networkStatus.emit(NetworkStatus.Unavailable)
        }
    }

    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // Runs on the io dispatcher in viewModelScope.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            // Only the path and uuid vary per call; the remaining arguments are fixed literals.
            val payload = newsEpisodeRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid
            )

            // collectLatest forwards each response from the repository flow into the state flow,
            // replacing the initial Loading value.
            payload.collectLatest { response ->
                _adobeAnalyticDataFlow.emit(response)
            }
        }
    }

    fun setQueryGridVisibility(flag: Boolean) {
        // Because the flow has no replay, the value reaches only observers that are active at the
        // moment of the emit.
        _queryRailsVisibility.tryEmit(flag)
    }

    fun setQuerySuggestionData(flag: Boolean) {
        this.isQuerySuggestionDataAvailable = flag
    }

    fun isQuerySuggestionAvailable() = isQuerySuggestionDataAvailable

    fun setSeasonEpisodeDataAvailable(flag: Boolean) {
        this.isSeasonEpisodeDataAvailable = flag
    }

    fun isSeasonEpisodeAvailable() = isSeasonEpisodeDataAvailable
}
