/*
 * Loads the signed-in user's saved list for a TV profile screen and feeds it to three tabs: all,
 * news and programmes. On creation it reads the stored user, uses the user's token to fetch
 * bookmark uuids, then searches the news search index for video records with those uuids. Hits go
 * into internal mutable lists first and are then posted to LiveData, together with empty-state and
 * button-visibility signals. One-shot events (empty view, sign-out done, analytics page-view
 * responses) travel through shared flows exposed as LiveData. Three availability flags are updated
 * along the way and answer isDataAvailableInAnyTab.
 */
package com.zennoren.cna.screen.profile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.algolia.search.client.Index
import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.screen.login.data.dto.BookmarkResponse
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.zennoren.cna.util.Constants.AppConstant

class ListViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val defaultDispatcherProvider: DispatcherProvider,
    algoliaIndex: IndexProvider,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Bookmarked items are looked up in this index by their uuid.
     */
    private val allListIndex: Index = algoliaIndex.getNewsIndex()
    private var bookmarkResponse: BookmarkResponse? = null
    /**
     * Each flag records whether the last update of its tab found items; isDataAvailableInAnyTab
     * reads them, and reset, search and tab clicks write them.
     */
    private var isAllDataAvailable: Boolean = false
    private var isNewsDataAvailable: Boolean = false
    private var isProgramAvailable: Boolean = false

    var user: User? = null
    /**
     * getAllUuid posts this list to all three tabs when there are no bookmarks; nothing in this
     * class adds to it.
     */
    var list: MutableList<MyListAllResponse> = ArrayList()
    var isProgress: MutableLiveData<Boolean> = MutableLiveData()

    private val _allMyList: MutableLiveData<List<MyListAllResponse>> = MutableLiveData()
    /**
     * Working buffers refilled by each search: cleared first, filled from the hits, then posted as
     * the LiveData values.
     */
    private val allMyList: MutableList<MyListAllResponse> = ArrayList()
    private val _newsMyList: MutableLiveData<List<MyListAllResponse>> = MutableLiveData()
    private val newsList: MutableList<MyListAllResponse> = ArrayList()
    private val _programmeMyList: MutableLiveData<List<MyListAllResponse>> = MutableLiveData()
    private val programmeList: MutableList<MyListAllResponse> = ArrayList()

    var showErrorDialog: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * With replay 0 and a one-slot buffer that drops the oldest value, tryEmit never fails, but a
     * value emitted while nothing collects is lost and late observers see no past value.
     */
    private val _tokenDataClear = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _emptyView = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var _allNewsEmptyView = MutableLiveData<Boolean>()
    val allNewsEmptyView: MutableLiveData<Boolean> get() = _allNewsEmptyView
    private var _allProgrammeEmptyView = MutableLiveData<Boolean>()
    val allProgrammeEmptyView: MutableLiveData<Boolean> get() = _allProgrammeEmptyView
    private var _btnVisibility = MutableLiveData<Boolean>()
    val btnVisibility: MutableLiveData<Boolean> get() = _btnVisibility

    private val _adobeAnalyticDataAllFlow = MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _adobeAnalyticDataNewsFlow = MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _adobeAnalyticDataProgrammesFlow = MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        getUserFromDataStore()
    }

    fun getAllMyListLiveData(): LiveData<List<MyListAllResponse>> {
        return _allMyList
    }

    fun getNewsMyList(): LiveData<List<MyListAllResponse>> {
        return _newsMyList
    }

    fun getProgrammeMyList(): LiveData<List<MyListAllResponse>> {
        return _programmeMyList
    }

    /**
     * asLiveData builds a new LiveData on each call, so an observer should take it once rather
     * than call the getter repeatedly.
     */
    fun getTokenDataClear(): LiveData<Boolean> {
        return _tokenDataClear.asLiveData()
    }

    fun getEmptyView(): LiveData<Boolean> {
        return _emptyView.asLiveData()
    }

    fun getAdobeAnalyticDataAllFlow(): LiveData<ApiResponseStatus<AnalyticsPageViewResponse>> {
        return _adobeAnalyticDataAllFlow.asLiveData()
    }

    fun getAdobeAnalyticDataNewsFlow(): LiveData<ApiResponseStatus<AnalyticsPageViewResponse>> {
        return _adobeAnalyticDataNewsFlow.asLiveData()
    }

    fun getAdobeAnalyticDataProgrammesFlow(): LiveData<ApiResponseStatus<AnalyticsPageViewResponse>> {
        return _adobeAnalyticDataProgrammesFlow.asLiveData()
    }

    /**
     * Fetches page-view data for a screen and routes each emitted status to the flow chosen by
     * uuid; a uuid matching none of the three cases is collected but emitted nowhere.
     */
    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            val responseStatus = userProfileRepository.getAdobePageViewDetailsData(
                properity = "cna",
                path = adobeAnalyticPath,
                sitelang = "en",
                platform = "androidtv",
                uuid = uuid,
            )
            responseStatus.collectLatest {
                when (uuid) {
                    "cnatv_my-list_uuid" -> {
                        _adobeAnalyticDataAllFlow.emit(it)
                    }

                    "cnatv_my-list-news_uuid" -> {
                        _adobeAnalyticDataNewsFlow.emit(it)
                    }

                    "cnatv_my-list-programmes_uuid" -> {
                        _adobeAnalyticDataProgrammesFlow.emit(it)
                    }
                }
            }
        }
    }

    /**
     * Runs once from init and starts the load chain; because of collectLatest, each new Success
     * that carries a token calls getAllUuid again.
     */
    private fun getUserFromDataStore() {
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            isProgress.postValue(true)
            userProfileRepository.getUserData().collectLatest {
                when (it) {
                    is ApiResponseStatus.Error -> {
                        isProgress.postValue(false)
                    }

                    is ApiResponseStatus.Loading -> {
                        isProgress.postValue(true)
                    }

                    is ApiResponseStatus.Success -> {
                        isProgress.postValue(false)
                        // A null user or null token stops the chain here, so no bookmarks are
                        // requested.
                        user = it.responseValue as User?
                        user?.token?.let { data -> getAllUuid(data) }
                    }
                }
            }
        }
    }

    /**
     * Public, so the screen can call it again to refresh; when the network is down it returns at
     * once and changes no state.
     */
    fun getAllUuid(token: String) {

        if (Utils.isNetworkAvailable(getApplication())) {

            viewModelScope.launch(defaultDispatcherProvider.io()) {
                isProgress.postValue(true)
                val response = userProfileRepository.getListBookmarkData(token = token)
                when (response) {
                    is ApiResponseStatus.Error -> {
                        Logger.d(this::class.java.simpleName, "getAllUuid: error = ${response.message}")
                        isProgress.postValue(false)
                    }

                    is ApiResponseStatus.Loading -> {
                        isProgress.postValue(true)
                    }

                    is ApiResponseStatus.Success -> {
                        // Each bookmark is reduced to its uuid; a missing response, container or
                        // bookmark list all become an empty list and take the no-bookmarks branch.
                        bookmarkResponse = response.responseValue as BookmarkResponse?
                        val newData =
                            bookmarkResponse?.cnarevamp?.bookmarks?.map { it.uuid } ?: emptyList()

                        if (newData.isNotEmpty())
                            getAllListFromAlgolia(newData.filterNotNull())
                        else {

                            // No bookmarks: the empty view is raised, every tab gets the empty
                            // list, and all three flags are reset so isDataAvailableInAnyTab
                            // returns false.
                            _emptyView.tryEmit(true)
                            _allMyList.postValue(list)
                            _newsMyList.postValue(list)
                            _programmeMyList.postValue(list)

                            isAllDataAvailable = false
                            isProgramAvailable = false
                            isNewsDataAvailable = false
                        }
                    }
                }
            }
        }
    }

    /**
     * this method is used for getting data from Algolia by not posting to LiveData instead post to Internal variable
     * so, we can handle Empty logic in one go instead of calling post everytime from for loop
     * */
    private suspend fun getAllListFromAlgolia(newData: List<String>) {
        // Starts its own coroutine on the scope's default dispatcher, so the suspend caller in
        // getAllUuid returns before the search finishes.
        viewModelScope.launch {
            allMyList.clear()
            programmeList.clear()
            newsList.clear()

            // For uuids [a, b] the filter is (uuid:a OR uuid:b) AND type:video, and at most
            // SEARCH_MY_LIST_HITS_PER_PAGE hits come back.
            val query = query {
                hitsPerPage = AppConstant.SEARCH_MY_LIST_HITS_PER_PAGE
                filters {
                    orFacet {
                        newData.forEach {
                            facet("uuid", it)
                        }
                    }

                    and {
                        facet("type", "video")
                    }
                }
            }

            // Any search exception becomes null, which leaves every list empty, so the empty
            // states below are shown instead of an error.
            val response = try {
                allListIndex.search(query)
            } catch (e: Exception) {
                null
            }

            isProgress.postValue(false)
            // Hits that do not convert are skipped; a converted hit is added to the all list and
            // also to news when programName is null, otherwise to programmes.
            response?.hits?.forEach {
                val dataResult =
                    com.zennoren.cna.util.Utils.convertJsonObjectTODataClass(it.json, MyListAllResponse::class.java)
                if (dataResult != null) {

                    allMyList.add(dataResult)
                    if (dataResult.programName == null) {
                        newsList.add(dataResult)
                    } else
                        programmeList.add(dataResult)
                }
            }
            // Empty-state signals are sent before the list values are posted.
            handleMyListResponse()

            // news and programme sub-tabs each track their own empty state
            setEmptyNewsData(newsList)
            setEmptyProgrammeData(programmeList)

            _allMyList.postValue(allMyList)
            _newsMyList.postValue(newsList)
            _programmeMyList.postValue(programmeList)
        }
    }

    /**
     * Updates the button visibility and the empty view depending on whether any list item was found.
     * */
    private fun handleMyListResponse() {
        // Only the combined list decides the button and the shared empty view; the sub-tabs use
        // their own empty LiveData.
        if (allMyList.isEmpty()) {
            _btnVisibility.postValue(false)

            isAllDataAvailable = false

            _emptyView.tryEmit(true)
        } else {
            _btnVisibility.postValue(true)

            isAllDataAvailable = true

            _emptyView.tryEmit(false)
        }
    }

    private fun setEmptyNewsData(newsList: List<MyListAllResponse>) {
        _allNewsEmptyView.postValue(newsList.isEmpty())
    }

    private fun setEmptyProgrammeData(programmeList: List<MyListAllResponse>) {
        _allProgrammeEmptyView.postValue(programmeList.isEmpty())
    }

    /**
     * Rebuilds the news tab state from the last search result without searching again and sets the
     * news flag from it.
     */
    fun newsItemClicked() {
        viewModelScope.launch {
            if (newsList.isNotEmpty()) {
                isNewsDataAvailable = true
                _allNewsEmptyView.postValue(false)
            } else {
                isNewsDataAvailable = false
                _allNewsEmptyView.postValue(true)
            }

            _newsMyList.postValue(newsList)
        }
    }

    /**
     * The programme tab reports its empty state through the shared _emptyView, not through
     * _allProgrammeEmptyView, and sets the programme flag from the last search result.
     */
    fun programmeItemClicked() {
        viewModelScope.launch {
            if (programmeList.isNotEmpty()) {
                isProgramAvailable = true

                _emptyView.tryEmit(false)
            } else {
                isProgramAvailable = false
                _emptyView.tryEmit(true)
            }
            _programmeMyList.postValue(programmeList)
        }
    }

    /**
     * Clears the stored user; Success emits the sign-out event that the screen observes through
     * getTokenDataClear.
     */
    fun clearDataAndSignOut() {
        viewModelScope.launch {
            userProfileRepository.clearUserFromDataStore().collectLatest {
                when (it) {
                    is ApiResponseStatus.Error -> {
                        // An error starts the whole clear again in a new coroutine, so it repeats
                        // until a non-error result arrives.
                        clearDataAndSignOut()
                    }

                    is ApiResponseStatus.Loading -> {
                        Logger.d("ListViewModel", "clearDataAndSignOut Loading")
                    }

                    is ApiResponseStatus.Success -> {
                        _tokenDataClear.tryEmit(true)
                    }
                }
            }
        }
    }

    /**
     * True if the latest update of any of the three tabs found items; each flag keeps its value
     * until the path that owns it runs again.
     */
    fun isDataAvailableInAnyTab() = isAllDataAvailable || isNewsDataAvailable || isProgramAvailable
}
