/*
 * Backs the shows landing screen with LiveData and flows that the screen observes. It loads the
 * landing layout through a use case and posts Loading, Success or Error. Given a landing response,
 * it fetches each listing component one after another, gathers the results in a shared list and
 * posts one snapshot of them. It also mirrors network status from the tracker and relays button
 * clicks and banner focus through shared flows. Analytics and view-more data come from the
 * repository.
 */
package com.zennoren.cna.screen.shows.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.shows.domain.entities.Programme
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentRequest
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse
import com.zennoren.cna.screen.shows.domain.usecase.ShowsComponentApiUseCase
import com.zennoren.cna.screen.shows.domain.usecase.ShowsLandingApiUseCase
import com.zennoren.cna.screen.shows.repository.ShowsRepository

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * @Description This class is responsible for getting the show landing page data
 */
class ShowsFragmentViewModel @Inject constructor(
    private val showsLandingApiUseCase: ShowsLandingApiUseCase,
    private val showsComponentApiUseCase: ShowsComponentApiUseCase,
    private val dispatchersProvider: DispatcherProvider,
    private val networkStatusTracker: NetworkStatusTracker,
    private val showsRepository: ShowsRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * State of the landing request, which dataAvailable reads; it stays unset until getLandingData
     * runs while the network is available.
     */
    val showLandingMutableLiveData = MutableLiveData<ApiResponseStatus<ShowsLandingResponse>>()
    /**
     * Gets a Loading before each component request, an Error for each failed one and, once all
     * requests are done, one Success snapshot.
     */
    val showsComponentMutableLiveData = MutableLiveData<ApiResponseStatus<ArrayList<ShowsComponentResponse>>>()

    /**
     * Accumulator that getComponentData clears at the start of every load; it is only touched
     * while componentsMutex is held.
     */
    private val components = arrayListOf<ShowsComponentResponse>()
    /**
     * Serializes getComponentDataItem calls so one load's clear cannot interleave with another
     * load's adds.
     */
    private val componentsMutex = Mutex()
    /**
     * No replay, so a click emitted while nothing is collecting is lost.
     */
    private val _buttonSharedFlow = MutableSharedFlow<Pair<Data?,Int>>()
    val buttonClickSharedFlow = _buttonSharedFlow.asSharedFlow()
    /**
     * Holds Checking until the tracker or checkNetwork emits something else.
     */
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)

    private val _liveBannerLoadSharedFlow = MutableSharedFlow<Boolean>()
    val liveBannerSharedFlow = _liveBannerLoadSharedFlow.asSharedFlow()

    /**
     * Starts as Loading until adobeAnalytics forwards a repository result.
     */
    private val _adobeAnalyticDataFlow: MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse?>> = MutableStateFlow(ApiResponseStatus.Loading())

    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse?>>
        get() = _adobeAnalyticDataFlow.asStateFlow()

    var viewMoreLiveData = MutableLiveData<ApiResponseStatus<Programme?>>()


    /**
     * Each read builds a new LiveData over the same StateFlow, so observers should keep the
     * instance they subscribe to.
     */
    val networkStatus: LiveData<NetworkStatus> get() = _networkStatus.asLiveData()

    /**
     * init
     * @Description Initialization of the observeNetworkStatus
     * */
    init {
        // Tracking starts at construction and lasts as long as viewModelScope.
        observeNetworkStatus()
    }

    /**
     * getLandingData
     * @Description This method has been used to get the landing page data
     * */
    fun getLandingData() {
        // Without a network nothing is posted, so observers keep whatever value was there before.
        if (Utils.isNetworkAvailable(getApplication())) {
            viewModelScope.launch(dispatchersProvider.io()) {
                showLandingMutableLiveData.postValue(ApiResponseStatus.Loading())
                // This is a separate viewModelScope coroutine, not a child of the IO one, so the
                // request runs on viewModelScope's default dispatcher.
                viewModelScope.launch {
                    try {
                        val result =
                            showsLandingApiUseCase.execute()
                        // A null result posts nothing, which leaves the Loading state in place.
                        if (result != null) {
                            if (result.isSuccess) {
                                showLandingMutableLiveData.postValue(
                                    ApiResponseStatus.Success(
                                        result.getOrThrow()
                                    )
                                )
                            }
                            result.onFailure {
                                showLandingMutableLiveData.postValue(ApiResponseStatus.Error(result.exceptionOrNull()?.message))
                            }
                        }
                    } catch (e: Exception) {
                        // Errors thrown by execute land here, separate from a failed Result, which
                        // is handled by onFailure above.
                        showLandingMutableLiveData.postValue(ApiResponseStatus.Error(e.message))
                    }
                }
            }
        }
    }

    /**
     * True only when the last posted state is Success with at least one layout section. A Success
     * holding a null section list returns false.
     */
    fun dataAvailable(): Boolean {
        return showLandingMutableLiveData.value is ApiResponseStatus.Success
                && ((showLandingMutableLiveData.value as ApiResponseStatus.Success<ShowsLandingResponse>).responseValue.result.layoutSectionList?.size ?: 0) > 0
    }

    /**
     * Needs non-null section and component lists and a non-null type on every component, plus uuid
     * and viewMode on listing components, or a NullPointerException is thrown.
     */
    private suspend fun getComponentData(data: ShowsLandingResponse) {
        components.clear()
        data.result.layoutSectionList!!.forEach {
            it.componentList!!.forEach { componentItem ->
                if (componentItem.type!! == "dynamic_listing" || componentItem.type == "taxonomy_listing") {
                    // Each request is joined before the next starts. For example, sections
                    // [dynamic_listing, other] and [taxonomy_listing] give two requests in that
                    // order, and their results are appended in the same order.
                    viewModelScope.launch {
                        coroutineScope {
                            withContext(dispatchersProvider.default_()) {
                                getShowsComponentData(componentItem.uuid!!, componentItem.viewMode!!)
                            }
                        }
                    }.join()
                }
            }
        }
        // Success is posted even when some requests failed and holds only those that succeeded.
        // The copy keeps the next clear from changing the list already handed out.
        showsComponentMutableLiveData.postValue(
            ApiResponseStatus.Success(
                ArrayList(components)
            )
        )
    }

    fun getComponentDataItem(value: ShowsLandingResponse) {
        // The lock is held across every fetch, so a second call waits for the first one to finish
        // before it rebuilds the list.
        viewModelScope.launch(dispatchersProvider.io()) {
            componentsMutex.withLock { getComponentData(value) }
        }
    }


    fun checkNetwork(){
        viewModelScope.launch {
            // Only ever pushes Unavailable. Moving back to Available depends on the tracker.
            if (!Utils.isNetworkAvailable(getApplication())) _networkStatus.emit(NetworkStatus.Unavailable)
        }
    }

    /**
     * getShowsComponentData
     * @Description This method has been used to get the show component list data
     * */
    private suspend fun getShowsComponentData(uuid: String, viewMode: String) {
        // With several listing components, observers can see Loading again between the component
        // requests.
        showsComponentMutableLiveData.postValue(ApiResponseStatus.Loading())

            try {
                val result = showsComponentApiUseCase.execute(
                    ShowsComponentRequest(
                        uuid = uuid,
                        viewMode = viewMode
                    )
                )
                if (result.isSuccess) {
                    // Failed components are left out, so the final snapshot can be shorter than
                    // the number of listing components.
                    components.add(result.getOrThrow())
                }
                // onFailure runs only for a failed Result, so the success branch above and this
                // one never both post.
                result.onFailure {
                    showsComponentMutableLiveData.postValue(
                        ApiResponseStatus.Error(
                            result.exceptionOrNull()?.message
                        )
                    )
                }
            } catch (e: Exception) {
                showsComponentMutableLiveData.postValue(ApiResponseStatus.Error(e.message))
            }

    }

    fun setButtonClick(data: Data?, keyCode: Int) {
        viewModelScope.launch {
            // emit suspends until current collectors receive the pair.
            _buttonSharedFlow.emit(Pair(data,keyCode))
        }
    }

    /**
     * observeNetworkStatus
     * @Description This method has been used to observe the internet connectivity
     * */
    private fun observeNetworkStatus() {
        viewModelScope.launch {
            // Statuses other than Available and Unavailable are reported as Checking.
            networkStatusTracker.track().collect { status ->
                if (status == NetworkStatus.Available) _networkStatus.emit(NetworkStatus.Available)
                else if (status == NetworkStatus.Unavailable) _networkStatus.emit(NetworkStatus.Unavailable)
                else _networkStatus.emit(NetworkStatus.Checking)
            }
        }
    }

    fun setFocusOnBanner(isFocused: Boolean) {
        viewModelScope.launch {
            Logger.d(this::class.java.simpleName,"setObservers: isFocused 1 = $isFocused")
            // Focus changes emitted while nothing is collecting are lost, since this flow has no
            // replay.
            _liveBannerLoadSharedFlow.emit(isFocused)
        }
    }

    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // This runs in viewModelScope on the IO dispatcher, so clearing the view model cancels it.
        viewModelScope.launch(dispatchersProvider.io()) {
            // Sends the caller's path and uuid along with the fixed site, language and platform
            // values. The StateFlow skips a value equal to the current one.
            showsRepository.getAdobePageViewDetailsData("cna", adobeAnalyticPath, "en", "androidtv", uuid).collectLatest {
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }


    /**
     * getTranslateApi
     * @Description This method has been used to get the view more programme data for the given endpoint
     * */
    fun getTranslateApi(endPoint: String) {

            // Loading is posted first, and each repository emission then replaces it.
            viewModelScope.launch(dispatchersProvider.io()) {
                viewMoreLiveData.postValue(ApiResponseStatus.Loading())
                showsRepository.getTranslateApi(endPoint).collectLatest {
                    viewMoreLiveData.postValue(it)
                }
            }
    }
}
