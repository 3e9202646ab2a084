/*
 * Backs a shows search screen: a paged shows listing comes from a use case into a state flow, and
 * two Algolia indexes (query suggestions and programs) are searched as the user types, with parsed
 * hits published as LiveData. Each Algolia search stores its text before launching and drops a
 * result whose text has since been replaced, so a slow older reply cannot overwrite a newer one.
 * Network status is mirrored from a tracker, plus a one-off check that can only report
 * Unavailable. Page-view analytics is collected from the repository into its own state flow, and
 * nothing starts until a caller invokes these methods.
 */
package com.zennoren.cna.screen.showsearch.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.algolia.search.client.Index
import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.algolia.search.model.search.Query
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingRequest
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse
import com.zennoren.cna.screen.showsearch.domain.usecases.SearchShowsListingUseCase
import com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepository
import com.zennoren.cna.util.Utils
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShowsSearchViewModel @Inject constructor(
    private val searchShowsListingUseCase: SearchShowsListingUseCase,
    private val defaultDispatcherProvider: DispatcherProvider,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application,
    private val showsSearchRepository: ShowsSearchRepository,
    private val algoliaIndex: IndexProvider,
) : AndroidViewModel(application) {

    /**
     * Starts as Loading, so collectors see a loading state until the first listing result or error
     * replaces it.
     */
    private val _searchShowsListingDataFlow = MutableStateFlow<ApiResponseStatus<SearchShowsListingResponse>>(
        ApiResponseStatus.Loading()
    )

    /**
     * Each access returns a new read-only view, but every view reads the same underlying state.
     */
    val searchShowsListingDataFlow: StateFlow<ApiResponseStatus<SearchShowsListingResponse>>
        get() = _searchShowsListingDataFlow.asStateFlow()
    /**
     * Set by querySuggestionIndex before its search launches, and a finished search compares its
     * own text against this to decide whether it is still current.
     */
    var currentKeyword: String = ""

    /** For Keyword Index **/
    private val querySuggestionList: ArrayList<QuerySuggestionAlgoliaEntity> = ArrayList()
    /**
     * Reused across calls and cleared before each accepted result, so it holds only the newest
     * page of hits.
     */
    private val programmeList: ArrayList<ProgramAlgoliaEntity> = ArrayList()
    /**
     * Plays the same staleness role for program searches that currentKeyword plays for
     * suggestions.
     */
    private var latestProgramSearchText: String = ""

    private val programSuggestionIndex: Index = algoliaIndex.newsIndex
    private val querySuggestionIndex: Index = algoliaIndex.queryIndex

    /**
     * With replay 0, one extra slot and DROP_OLDEST, tryEmit never fails; a slow collector gets
     * the newest list, and one that subscribes later gets nothing already emitted.
     */
    private val _querySuggestionIndex = MutableSharedFlow<List<QuerySuggestionAlgoliaEntity>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * asLiveData runs on each access, so each read of this property yields a separate LiveData
     * instance.
     */
    val querySuggestionDataFlow: LiveData<List<QuerySuggestionAlgoliaEntity>>
        get() = _querySuggestionIndex.asLiveData()


    /** Listing Data Flow */
    private val _listProgramDataFlow = MutableSharedFlow<List<ProgramAlgoliaEntity>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val listProgramDataFlow: LiveData<List<ProgramAlgoliaEntity>>
        get() = _listProgramDataFlow.asLiveData()

    /** To Track Network Status */
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    /**
     * Backed by a StateFlow, so a new observer immediately receives the current status, which
     * starts as Checking.
     */
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()

    private val _adobeAnalyticDataFlow = MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse?>>(
        ApiResponseStatus.Loading()
    )

    /**
     * Records whether the latest suggestion search came from tapping a suggestion; it is read back
     * through getQueryItemClicked.
     */
    private var mIsQueryItemClicked: Boolean = false

    /**
     * Method responsible to get shows listing
     * @param page
     */
    fun getShowsListing(page: Int) {
        // Runs on the io dispatcher; any exception from the use case is turned into an Error
        // carrying its message, which may be null.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            try {
                this@ShowsSearchViewModel._searchShowsListingDataFlow.emit(
                    searchShowsListingUseCase.execute(
                        SearchShowsListingRequest(
                            page, "json"
                        )
                    )
                )
            } catch (exception: Exception) {
                this@ShowsSearchViewModel._searchShowsListingDataFlow.emit(
                    ApiResponseStatus.Error(
                        exception.message
                    )
                )
            }
        }
    }

    fun getSearchInput(): String {
        return currentKeyword
    }

    fun querySuggestionIndex(searchText: String, isQueryItemClicked: Boolean) {
        // Both fields are written before the coroutine starts, so a newer call replaces them
        // before an older search can finish.
        mIsQueryItemClicked = isQueryItemClicked
        currentKeyword = searchText
        viewModelScope.launch {
            val searchResult = try {
                // A failed search becomes null, which still clears the list and emits an empty
                // list. Example: after typing "ne" and then "new", a late reply for "ne" sees
                // currentKeyword "new" and is discarded.
                querySuggestionIndex.search(Query(searchText))
            } catch (e: Exception) {
                null
            }

            if (searchText != currentKeyword) return@launch
            querySuggestionList.clear()

            // Hits whose JSON does not convert to the entity are skipped.
            searchResult?.hits?.forEach {
                Utils.convertJsonObjectTODataClass(
                    response = it.json,
                    QuerySuggestionAlgoliaEntity::class.java
                )?.let { suggestion ->
                    querySuggestionList.add(suggestion)
                }
            }

            _querySuggestionIndex.tryEmit(querySuggestionList)
        }
    }

    fun getProgramSuggestionIndex(
        searchText: String,
        pageNumber: Int = 0,
    ) {
        latestProgramSearchText = searchText
        viewModelScope.launch {
            // Requests 24 hits per page and keeps only hits whose term_vid facet is watch_program.
            val query = query(searchText) {
                page = pageNumber
                hitsPerPage = 24
                filters {
                    orFacet {
                        facet("term_vid", "watch_program")
                    }
                }
            }
            val searchResult = try {
                programSuggestionIndex.search(query)
            } catch (e: Exception) {
                null
            }
            if (searchText != latestProgramSearchText) return@launch
            programmeList.clear()
            // Pages replace rather than append: requesting page 1 publishes only that page's hits,
            // not page 0 plus page 1.
            searchResult?.hits?.forEach {
                Utils.convertJsonObjectTODataClass(
                    response = it.json,
                    ProgramAlgoliaEntity::class.java
                )?.let { suggestion ->
                    programmeList.add(suggestion)
                }
            }
            // A later page with no hits adds nothing. Sent on, it would read as "no results" once
            // a keystroke's suggestions have set the list back to its first page.
            if (pageNumber == 0 || programmeList.isNotEmpty()) _listProgramDataFlow.tryEmit(ArrayList(programmeList))
        }
    }

    /**
     * The collector lives for the lifetime of viewModelScope, and each call starts another one;
     * any status other than Available or Unavailable is reported as Checking.
     */
    fun getNetworkStatus() {
        viewModelScope.launch {
            networkStatusTracker.track()
                .collect {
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

    fun getQueryItemClicked(): Boolean {
        return mIsQueryItemClicked
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // Only pushes Unavailable; when a network is found, the current status is left as it
            // is.
            if (!CommonUtils.isNetworkAvailable(getApplication<Application>())) {
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    /**
     * Exposes the analytics state read-only; it starts as Loading.
     */
    val adobeAnalyticDataFlow get() = _adobeAnalyticDataFlow.asStateFlow()

    fun adobeAnalytics(
        adobeAnalyticPath: String,
        uuid: String
    ) {

        // This runs in viewModelScope, so the collection is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            // The site, language and platform arguments are fixed, and only uuid and the path
            // vary; collectLatest cancels handling of a previous response when a new one arrives.
            showsSearchRepository.getAdobePageViewDetailsData("cna", adobeAnalyticPath, "en", "androidtv", uuid)
                .collectLatest { response ->
                    _adobeAnalyticDataFlow.emit(response)
                }
        }
    }

}
