/*
 * Backs the programme details screen. It loads the programme's details, its season episodes and
 * continue-watching entries through the use case and repository, and it runs Algolia searches for
 * episodes in a feed and for query suggestions. It also tracks connectivity and fetches analytics
 * page-view data. Each fetch method launches a coroutine in viewModelScope and reports its result
 * through a flow, not a return value, so the screen must observe the matching flow. Request
 * results sit in StateFlows that start at Loading, while one-off events go through replay-free
 * shared flows exposed as LiveData.
 */
package com.zennoren.cna.screen.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.algolia.search.client.Index
import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.algolia.search.model.search.Query
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.details.domain.DetailsQueryParameter
import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import com.zennoren.cna.screen.details.domain.entities.Season
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeResponse
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeSearchResponse
import com.zennoren.cna.screen.details.domain.usecases.DetailsUseCase
import com.zennoren.cna.screen.details.repository.DetailsRepository
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.util.Utils as CnaUtils
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class DetailsViewModel @Inject constructor(
    var apiServices: ApiServices,
    private val detailUseCase: DetailsUseCase,
    private val detailsRepository: DetailsRepository,
    private val defaultDispatcherProvider: DispatcherProvider,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application,
    algoliaIndex: IndexProvider,
    private val dataStoreManager: DataStoreManager
) : AndroidViewModel(application) {
    /**
     * The two indexes are read once from the IndexProvider at construction and kept for every
     * later search.
     */
    private val newsIndex: Index = algoliaIndex.newsIndex
    private val querySuggestionIndex: Index = algoliaIndex.queryIndex
    /**
     * Starts at Loading and keeps the last result, so an observer that subscribes after the fetch
     * still gets it; StateFlow skips an emission equal to its current value.
     */
    private val _detailsDataFlow: MutableStateFlow<ApiResponseStatus<DetailsResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val detailsDataFlow: StateFlow<ApiResponseStatus<DetailsResponse>> get() = _detailsDataFlow.asStateFlow()

    private val _seasonEpisodeDataFlow: MutableStateFlow<ApiResponseStatus<SeasonEpisodeResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val seasonEpisodeDataFlow: StateFlow<ApiResponseStatus<SeasonEpisodeResponse>> get() = _seasonEpisodeDataFlow.asStateFlow()

    /**
     * With no replay and a one-slot buffer that drops the oldest, emissions never suspend, but a
     * value emitted while nothing collects is lost.
     */
    private val _adobeAnalyticDataFlow: MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * asLiveData builds a new LiveData on every read of this getter, so the screen should read it
     * once and observe that instance; the same holds for the other LiveData getters here.
     */
    val adobeAnalyticDataFlow: LiveData<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataFlow.asLiveData()

    private val _adobeAnalyticDataSeasonFlow: MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val adobeAnalyticDataSeasonFlow: LiveData<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataSeasonFlow.asLiveData()

    /**
     * One list instance is reused by every episode search: it is cleared, refilled and then
     * emitted itself, not as a copy, so observers holding it see its contents change on the next
     * search.
     */
    private val episodeSearchList = ArrayList<SeasonEpisodeSearchResponse>()
    private val _episodeSearchList = MutableSharedFlow<List<SeasonEpisodeSearchResponse>>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val episodeSearchListFlow: LiveData<List<SeasonEpisodeSearchResponse>> get() = _episodeSearchList.asLiveData()

    private val _querySuggestionIndex = MutableSharedFlow<List<QuerySuggestionAlgoliaEntity>>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val querySuggestionDataFlow: LiveData<List<QuerySuggestionAlgoliaEntity>> get() = _querySuggestionIndex.asLiveData()

    private val querySuggestionList = ArrayList<QuerySuggestionAlgoliaEntity>()
    var isResultPagination: Boolean = false
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    val networkStatus: LiveData<NetworkStatus> get() = _networkStatus.asLiveData()
    /**
     * Written with postValue from background coroutines; if several values are posted before the
     * main thread runs, observers get only the last one.
     */
    val continueWatchingLiveData:
            MutableLiveData<ApiResponseStatus<ArrayList<ContinueWatchingData>>> = MutableLiveData()

    var searchedWord: String? = null
    /**
     * Counts full result pages seen by getEpisodeSearchList; it only moves forward, and this class
     * does not read it into the search query.
     */
    var page: Int = 0
    var queryItemClicked: Boolean = false
    var searchInput: String? = null
        private set
    private val _queryRailsVisibility = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val queryRailsVisibilityLiveData: LiveData<Boolean> get() = _queryRailsVisibility.asLiveData()
    var isQuerySuggestionDataAvailable = false
    /**
     * Set to false by the first episode search that returns fewer than 24 hits; nothing in this
     * class sets it back to true.
     */
    var canHavePagination = true
    var detailsResponse: DetailsResponse? = null
    var seasonEpisodeData: SeasonEpisodeResponse? = null
    var selectedSeason: Season? = null
    var isSeasonEpisodeDataAvailable: Boolean? = null

    private val _singleSeasonEpisodeDataFlow: MutableStateFlow<ApiResponseStatus<SeasonEpisodeResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val singleSeasonEpisodeDataFlow: StateFlow<ApiResponseStatus<SeasonEpisodeResponse>> get() = _singleSeasonEpisodeDataFlow.asStateFlow()

    /**
     * Emits Success with the first element of the body list, or Error with the error body text. A
     * null response or null body emits nothing and leaves the flow at its previous state. An empty
     * list makes get(0) throw, and the catch turns that into an Error.
     */
    fun getDetailsResponse(tid: String) {
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            try {
                // The cast is unchecked in its type argument; a non-null result that is not a
                // Response throws and ends up as an Error through the catch.
                var response = detailUseCase.execute(
                    input = DetailsQueryParameter(tid = tid)
                ) as Response<List<DetailsResponse>>?
                if (response != null) {
                    if (response.isSuccessful) {
                        var dataResponse = response.body()
                        dataResponse?.get(0)?.let {
                            _detailsDataFlow.emit(ApiResponseStatus.Success(it))
                        }
                    } else {
                        _detailsDataFlow.emit(ApiResponseStatus.Error(response.errorBody()?.string()))
                    }
                }
            } catch (ex: Exception) {
                _detailsDataFlow.emit(ApiResponseStatus.Error(ex.message))
            }
        }
    }

    /**
     * The repository already returns an ApiResponseStatus, so it is emitted as is; only a thrown
     * exception becomes an Error here.
     */
    fun getSeasonEpisodeData(program: String, season: String, page: Int) {
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            try {
                _seasonEpisodeDataFlow.emit(
                    detailsRepository.getSeasonEpisodeData(program, season, page)
                )
            } catch (ex: Exception) {
                _seasonEpisodeDataFlow.emit(ApiResponseStatus.Error(ex.message))
            }
        }
    }

    fun getSingleSeasonEpisodeData(program: String) {
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            try {
                _singleSeasonEpisodeDataFlow.emit(detailsRepository.getSingleSeasonEpisodeData(program))
            } catch (ex: Exception) {
                _singleSeasonEpisodeDataFlow.emit(ApiResponseStatus.Error(ex.message))
            }
        }
    }

    fun getEpisodeSearchList(searchText: String, uuid: String, pageNumber: Int?) {
        // Recorded before the search starts, so it holds the latest requested text even when the
        // search fails.
        searchInput = searchText
        viewModelScope.launch {
            val query = query(searchText) {
                // Inside the query builder, page resolves to the Query's own page, not the view
                // model's field, so pageNumber chooses the result page and a null leaves it unset.
                pageNumber?.let {
                    page = it
                }
                hitsPerPage = 24
                // Both facets must match: type must be video and my_feed must equal uuid.
                filters {
                    and {
                        facet("type", "video")
                        facet("my_feed", uuid)
                    }
                }
            }
            val responseList = try {
                newsIndex.search(query)
            } catch (e: Exception) {
                Logger.d(
                    "DetailsViewModel",
                    "getEpisodeSearchList Exception $e"
                )
                return@launch
            }
            episodeSearchList.clear()

            // A failed search returns above, so the shown list and pagination state stay as
            // they were and the page can be requested again.
            val size = responseList?.hits?.size ?: 0
            // Paging uses the raw hit count, not the number converted. For example, 24 hits moves
            // page from 2 to 3 and leaves pagination open, while 10 hits sets canHavePagination to
            // false and leaves page at 2.
            if (size < 24) canHavePagination =
                false else page += 1

            // A hit whose JSON fails to convert is logged and skipped, and a null result from the
            // converter is skipped as well, so the emitted list can be shorter than size.
            responseList?.hits?.forEach { string ->
                try {
                    val dataClass = CnaUtils.convertJsonObjectTODataClass(
                        string.json,
                        SeasonEpisodeSearchResponse::class.java
                    )
                    dataClass?.let { episodeSearchList.add(it) }
                } catch (e: Exception) {
                    Logger.d(
                        "DetailsViewModel",
                        "getEpisodeList Exception $e"
                    )
                }
            }
            // tryEmit always succeeds with the drop-oldest buffer, but the value is lost if no
            // observer is active.
            _episodeSearchList.tryEmit(episodeSearchList)
        }
    }

    /**
     * For non-empty text, emits the matching suggestions; for empty text, clears the list and
     * emits it empty without searching.
     */
    fun querySuggestionIndex(searchText: String) {
        if (searchText.isNotEmpty()) {
            viewModelScope.launch {
                val query = Query(searchText)
                // A failed search becomes null, so the list is cleared and an empty list is
                // emitted in place of an error.
                val responseList = try {
                    querySuggestionIndex.search(query)
                } catch (e: Exception) {
                    null
                }
                querySuggestionList.clear()

                responseList?.hits?.forEach { string ->
                    val dataClass = CnaUtils.convertJsonObjectTODataClass(
                        string.json,
                        QuerySuggestionAlgoliaEntity::class.java
                    )
                    dataClass?.let { querySuggestionList.add(it) }
                }
                _querySuggestionIndex.tryEmit(querySuggestionList)
            }
        } else {
            querySuggestionList.clear()
            _querySuggestionIndex.tryEmit(querySuggestionList)
        }
    }

    /** Starts, in the view model's own scope, the network tracking that the details screen's requests rest on. */
    fun loadDetails() {
        getNetworkStatus()
    }

    /**
     * Mirrors the tracker's statuses into _networkStatus and maps any status other than Available
     * or Unavailable to Checking. Each call starts another collector that lives until the view
     * model is cleared, so calling it twice collects the tracker twice.
     */
    fun getNetworkStatus() {
        viewModelScope.launch {
            networkStatusTracker.track().collect {
                when (it) {
                    NetworkStatus.Available -> {
                        _networkStatus.emit(NetworkStatus.Available)
                    }

                    NetworkStatus.Unavailable -> {
                        _networkStatus.emit(NetworkStatus.Unavailable)
                    }

                    else -> {
                        _networkStatus.emit(NetworkStatus.Checking)
                    }
                }
            }
        }
    }

    /**
     * Only pushes Unavailable, when the device reports no network; it never sets Available, which
     * comes from the tracker collector.
     */
    fun checkNetwork() {
        viewModelScope.launch {
            if (!Utils.isNetworkAvailable(getApplication<Application>()))
                _networkStatus.emit(NetworkStatus.Unavailable)
        }
    }

    /**
     * Fetches page-view data and routes every emitted status by uuid: the episode-search uuid goes
     * to the season flow, and any other uuid goes to the general one.
     */
    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            detailsRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en", "androidtv", uuid
            ).collectLatest {
                if (uuid == "cnatv_episode-search_uuid")
                    _adobeAnalyticDataSeasonFlow.emit(it)
                else
                    _adobeAnalyticDataFlow.emit(it)
            }
        }
    }

    /**
     * Uses ssoId for the user and tid for the programme, and posts each emitted status to
     * continueWatchingLiveData.
     */
    private fun getContinueWatchingList(ssoId: String, tid: String) {
        viewModelScope.launch(defaultDispatcherProvider.default_()) {
            detailsRepository.getContinueWatchingImplementation(ssoId, tid).collectLatest {
                continueWatchingLiveData.postValue(it)
            }
        }
    }

    fun setQueryGridVisibility(flag: Boolean) {
        _queryRailsVisibility.tryEmit(flag)
    }

    /**
     * Uses currentMeID when the user is logged in and userGAID otherwise, then starts the
     * continue-watching fetch.
     */
    fun getDetailsApis(tid: String) {
        viewModelScope.launch(defaultDispatcherProvider.main()) {
            // getContinueWatchingList launches its own coroutine, so this block returns as soon as
            // that coroutine is started, not when the data arrives.
            withContext(defaultDispatcherProvider.default_()) {
                val id = if (CommonAnalyticUtils.isUserLoggedIn) CommonAnalyticUtils.currentMeID
                else CommonAnalyticUtils.userGAID
                getContinueWatchingList(id, tid)
            }
        }
    }

    /**
     * Starts two independent requests: continue-watching, with programId as the tid, and page 0 of
     * the season's episodes. They can finish in any order and report to different outputs.
     */
    fun getSeasonAndEpisodeInfo(programId: String, seasonId: String) {
        viewModelScope.launch {
            withContext(defaultDispatcherProvider.default_()) {
                val id = if (CommonAnalyticUtils.isUserLoggedIn) CommonAnalyticUtils.currentMeID
                else CommonAnalyticUtils.userGAID
                getContinueWatchingList(id, programId)
                getSeasonEpisodeData(programId, seasonId, 0)
            }
        }
    }

}
