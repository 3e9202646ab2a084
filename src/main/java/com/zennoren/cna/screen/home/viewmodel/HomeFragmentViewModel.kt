/*
 * Home-screen ViewModel that loads the landing layout and its listing rails, the carousel landing
 * and its items, bookmarks, continue-watching entries, page-view analytics and the on-air
 * programme title, and exposes each as LiveData of ApiResponseStatus. One-shot UI events (banner
 * focus, button presses, analytics results) go out through shared flows instead. A landing or
 * carousel LandingResponse is handed back to getComponentDataItem or getCarouselComponentData,
 * which fetch the items one by one into the components or carouselComponents list and publish it
 * once at the end. Each Available status from the network tracker reloads the landing, the
 * carousel and the TV schedule.
 */
package com.zennoren.cna.screen.home.viewmodel

import android.app.Application
import android.text.format.DateUtils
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
import com.app.cna.player.entities.TVScheduleResponse
import com.zennoren.cna.screen.home.domain.entities.ComponentRequest
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.domain.repository.HomeRepository
import com.zennoren.cna.screen.home.domain.usecase.CarouselLandingApiUseCase
import com.zennoren.cna.screen.home.domain.usecase.ComponentApiUseCase
import com.zennoren.cna.screen.home.domain.usecase.LandingApiUseCase
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

class HomeFragmentViewModel @Inject constructor(
    private val landingApiUseCase: LandingApiUseCase,
    private val componentApiUseCase: ComponentApiUseCase,
    private val dispatchersProvider: DispatcherProvider,
    private val carouselLandingApiUseCase: CarouselLandingApiUseCase,
    private val networkStatusTracker: NetworkStatusTracker,
    private val homeRepository: HomeRepository,
    application: Application
) : AndroidViewModel(application) {

    val landingMutableLiveData = MutableLiveData<ApiResponseStatus<LandingResponse>>()
    val componentMutableLiveData = MutableLiveData<ApiResponseStatus<ArrayList<ComponentResponse>>>()
    val liveComponentMutableLiveData = MutableLiveData<ApiResponseStatus<Data>>()
    val homeCarouselLandingMutableLiveData = MutableLiveData<ApiResponseStatus<LandingResponse>>()
    val homeCarouselComponentMutableLiveData = MutableLiveData<ApiResponseStatus<ArrayList<ComponentResponse>>>()
    val bookMarkUUIdMutableLiveData = MutableLiveData<ApiResponseStatus<List<String>>>()
    val myListMutableLiveData = MutableLiveData<ApiResponseStatus<ArrayList<MyListAllResponse>>>()
    val continueWatchingList = MutableLiveData<ApiResponseStatus<List<ContinueWatchingData>>>()
    val onAirTitleMutableLiveData = MutableLiveData<ApiResponseStatus<String>>()

    /**
     * The shared flows here have no replay or buffer, so a value emitted while nothing is
     * collecting is dropped, and emit suspends until every current collector has taken it.
     */
    private val _liveBannerLoadSharedFlow = MutableSharedFlow<Boolean>()
    val liveBannerSharedFlow = _liveBannerLoadSharedFlow.asSharedFlow()

    private val _buttonSharedFlow = MutableSharedFlow<Pair<Data, Int>>()
    val buttonClickSharedFlow = _buttonSharedFlow.asSharedFlow()

    private val _adobeAnalyticDataFlow =
        MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>>()
    val adobeAnalyticDataFlow = _adobeAnalyticDataFlow.asSharedFlow()

    /**
     * Filled by getComponentRails in layout order and published whole by getComponentData;
     * carouselComponents plays the same role for the carousel.
     */
    private val components = ArrayList<ComponentResponse>()
    private var componentDataJob: Job? = null
    private val carouselComponents = ArrayList<ComponentResponse>()
    private var carouselDataJob: Job? = null


    /**
     * Starts as Checking; only checkNetwork and the tracker collector change it.
     */
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    /**
     * Each read of this property builds a new LiveData from the StateFlow, and every new observer
     * first receives the current status.
     */
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()

    init {
        collectNetworkStatus()
        getTVSchedules()
    }

    fun getLandingData() {
        // When offline, nothing is posted, so the LiveData keeps whatever value it had before.
        if (Utils.isNetworkAvailable(getApplication<Application>())) {
            landingMutableLiveData.postValue(ApiResponseStatus.Loading())
            viewModelScope.launch {
                // execute() may return null; then neither callback runs and the LiveData stays at
                // Loading, which dataAvailable reports as false.
                landingApiUseCase.execute()?.onSuccess {
                    landingMutableLiveData.postValue(ApiResponseStatus.Success(it))
                }?.onFailure {
                    landingMutableLiveData.postValue(ApiResponseStatus.Error(it.message))
                }
            }
        }
    }

    fun checkNetwork() {
        viewModelScope.launch {
            if (!Utils.isNetworkAvailable(getApplication<Application>())) {
                // Only Unavailable is emitted here. Available comes only from the tracker, and
                // the tracker collector writes that status to _networkStatus.
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    fun dataAvailable(): Boolean {
        // True only for a Success with at least one section. A null section list in a Success
        // returns false, and a value that was never set returns false.
        return when (landingMutableLiveData.value) {
            is ApiResponseStatus.Error -> {
                false
            }

            is ApiResponseStatus.Loading -> {
                false
            }

            is ApiResponseStatus.Success -> {
                ((landingMutableLiveData.value as ApiResponseStatus.Success<LandingResponse>).responseValue.result.layoutSectionList?.size ?: 0) > 0
            }

            else -> {
                false
            }
        }
    }

    fun getComponentDataItem(value: LandingResponse) {
        // The landing is requested up to three times as the screen starts (its own request, the
        // first Available, getHomeData); its rails are loaded once, as overlapping loads would
        // add the same rails to components side by side.
        if (componentDataJob != null) return
        // componentDataJob is never set back to null in this class, so every later call returns
        // early for the ViewModel's lifetime, even after the load has finished or failed.
        componentDataJob = viewModelScope.launch {
            getComponentData(value)
        }
    }

    // Loads the listing rails one after another, then publishes everything collected.
    private suspend fun getComponentData(landingResponse: LandingResponse) {
        // A null section list, component list or component type throws NullPointerException inside
        // the launched job, and nothing here catches it.
        landingResponse.result.layoutSectionList!!.forEach {
            it.componentList!!.forEach { component ->
                if (component.type!! == "dynamic_listing" || component.type == "taxonomy_listing") {
                    // join makes each rail wait for the previous one, so components keeps layout
                    // order. For sections [dynamic_listing A, some other type H, taxonomy_listing
                    // B], A is requested, then B, and the list becomes [A, B]. H is skipped, and a
                    // rail that fails is simply absent.
                    viewModelScope.launch {
                        getComponentRails(component.uuid!!, component.full, component.label)
                    }.join()
                }
            }
        }
        // Success is posted even when some rails failed. Because postValue delivers only the
        // latest pending value, an Error or Loading posted by an earlier rail can be replaced by
        // this Success before observers see it.
        componentMutableLiveData.postValue(ApiResponseStatus.Success(components))
    }


    /**
     * The request is built from the component's uuid, passed in as accessLevel, and its full
     * value, passed in as contentId.
     */
    private suspend fun getComponentRails(accessLevel: String, contentId: String?, rail: String?) {
        try {
            componentMutableLiveData.postValue(ApiResponseStatus.Loading())
            val request = ComponentRequest(accessLevel, contentId)
            componentApiUseCase.execute(request).onSuccess {
                // The label is changed only when the component has a label. For example, contentId
                // "hero_video" gives the label "hero_video", any other contentId gives the
                // component's label, and a null label leaves the response's own label in place.
                if(rail!=null) {
                    if(contentId=="hero_video"){
                        it.result.label = contentId
                    }
                    else{
                        it.result.label = rail
                    }
                }

                components.add(it)
            }.onFailure {
                componentMutableLiveData.postValue(ApiResponseStatus.Error(it.message))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the use case are logged and swallowed, so that rail is left out
            // of components with no Error posted.
            Logger.d("HomeFragmentViewModel", "getComponentRails Exception $e")
        }
    }

    fun setFocusOnBanner(isFocused: Boolean) {
        // The emit runs in its own coroutine so that the caller never waits for collectors.
        viewModelScope.launch {
            _liveBannerLoadSharedFlow.emit(isFocused)
        }
    }

    fun setButtonClick(data: Data, keyCode: Int) {
        viewModelScope.launch {
            _buttonSharedFlow.emit(Pair(data,keyCode))
        }
    }

    fun getHomeCarousel() {
        // Unlike getLandingData, this posts Loading and calls the use case without first checking
        // connectivity.
        viewModelScope.launch {
            homeCarouselLandingMutableLiveData.postValue(ApiResponseStatus.Loading())
            carouselLandingApiUseCase.execute()?.onSuccess {
                homeCarouselLandingMutableLiveData.postValue(ApiResponseStatus.Success(it))
            }?.onFailure {
                homeCarouselLandingMutableLiveData.postValue(ApiResponseStatus.Error(it.message))
            }
        }
    }

    fun getCarouselComponentData(landingResponse: LandingResponse) {
        // As with the rails: the carousel landing comes up to three times, its items load once.
        if (carouselDataJob != null) return
        // Unlike the rails, every component is requested whatever its type, and null lists are
        // skipped. A null uuid still throws here.
        carouselDataJob = viewModelScope.launch {
            landingResponse.result.layoutSectionList?.forEach {
                it.componentList?.forEach { component ->
                    getCarouselComponentRails(component.uuid!!, component.full)
                }
            }
            homeCarouselComponentMutableLiveData.postValue(ApiResponseStatus.Success(carouselComponents))
        }

    }

    private suspend fun getCarouselComponentRails(accessLevel: String, contentId: String?) {
        // Loading is posted once per item. A failing item posts Error, but the final Success from
        // getCarouselComponentData replaces it.
        homeCarouselComponentMutableLiveData.postValue(ApiResponseStatus.Loading())
        try {
            val componentRequest = ComponentRequest(accessLevel, contentId)
            componentApiUseCase.execute(componentRequest).onSuccess {
                carouselComponents.add(it)
            }.onFailure {
                homeCarouselComponentMutableLiveData.postValue(ApiResponseStatus.Error(it.message))
            }
        } catch (e: Exception) {
            Logger.d("HomeFragmentViewModel", "getCarouselComponentRails :: Exception $e")
        }

    }

    private fun collectNetworkStatus() {
        viewModelScope.launch {
            networkStatusTracker.track().collect { networkStatus ->
                when (networkStatus) {
                    // Statuses other than Available are ignored, so the tracker never sets
                    // _networkStatus to Unavailable.
                    NetworkStatus.Available -> {
                        // The status is published before the reloads start. getLandingData and
                        // getTVSchedules still make their own connectivity checks and may skip the
                        // request.
                        _networkStatus.emit(NetworkStatus.Available)
                        getLandingData()
                        getHomeCarousel()
                        getTVSchedules()
                    }

                    else -> {}
                }
            }
        }
    }

    fun getUUIDList() {
        viewModelScope.launch {
            // Each call starts a further collector without cancelling earlier ones, so repeated
            // calls keep earlier collectors running until their flows complete. The same holds for
            // getBookmarkList.
            homeRepository.getUUIDList().collectLatest {
                bookMarkUUIdMutableLiveData.postValue(it)
            }
        }
    }

    fun getBookmarkList(responseValue: List<String>) {
        viewModelScope.launch {
            homeRepository.getAllMyList(responseValue).collectLatest {
                myListMutableLiveData.postValue(it)
            }
        }
    }


    fun adobeAnalytics(adobeAnalyticPath:String, uuid:String) {
        // This runs in viewModelScope on the IO dispatcher, so the collection stops when the
        // ViewModel is cleared.
        viewModelScope.launch(dispatchersProvider.io()) {
            // The site, language and platform arguments are fixed, so only the path and uuid vary
            // between page views.
            homeRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid
            ).collectLatest {
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }

    fun getContinueWatchingList(ssoId:String) {
        // The collector runs on the IO dispatcher, so results go through postValue, which may be
        // called from any thread.
        viewModelScope.launch(dispatchersProvider.io()) {
            homeRepository.getContinueWatching(ssoId).collectLatest {
                continueWatchingList.postValue(it)
            }
        }
    }

    internal fun getTVSchedules(){
        try {
            if (Utils.isNetworkAvailable(getApplication<Application>())) {
                viewModelScope.launch {
                    // Only Success responses are mapped to a title. Loading and Error from the
                    // repository are ignored, so the LiveData keeps its previous value.
                    homeRepository.getTVScheduleList().collectLatest { response ->
                        if (response is ApiResponseStatus.Success) {
                            onAirTitleMutableLiveData.postValue(
                                ApiResponseStatus.Success(getOnAirTitle(response.responseValue))
                            )
                        }
                    }
                }
            } else {
                // This uses setValue, which needs the main thread. The callers shown here, init
                // and the tracker collector, run there.
                onAirTitleMutableLiveData.value = ApiResponseStatus.Error()
            }
        }catch (ex:Exception){
            onAirTitleMutableLiveData.value = ApiResponseStatus.Error(ex.message)
        }
    }

    private fun getOnAirTitle(tvScheduleResponse: TVScheduleResponse?) : String{
        var onAirTitle = ""
        // Only the first listing is read, and an empty listing list yields "".
        // startDateTime stays null unless scheduledDate, startTime and timeZone are all present.
        tvScheduleResponse?.tvListings?.firstOrNull()?.programmes?.forEach { programme->
            programme.startDateTime = programme.scheduledDate?.let { scheduledDate ->
                programme.startTime?.let { startTime ->
                    programme.timeZone?.let { timeZone ->
                        Utils.convertStartTimeToLocalTime(scheduledDate, startTime, timeZone)
                    }
                }
            }
            val startDateTime = programme.startDateTime
            if (startDateTime != null && DateUtils.isToday(Utils.getDateInMilliSeconds(startDateTime))) {
                // The chain yields null when any field is missing, which is why the check below
                // compares with true rather than testing a Boolean.
                val onAir = programme.startTime?.let { startTime ->
                    programme.duration?.let { duration ->
                        programme.scheduledDate?.let { scheduledDate ->
                            programme.title?.let { title ->
                                programme.timeZone?.let { timeZone ->
                                    Utils.checkIfOnAirProgramme(
                                        startTime, duration,
                                        startDateTime, scheduledDate, title, timeZone)
                                }
                            }
                        }
                    }
                }
                if(onAir == true){
                    // The loop keeps going after a match, so if two programmes today are both
                    // reported on air, the later one in the list supplies the title.
                    onAirTitle = programme.title.toString()
                }
            }
        }
        return onAirTitle
    }

    fun getHomeData(){
        viewModelScope.launch {
            // getLandingData and getHomeCarousel only launch coroutines in viewModelScope and
            // return, so this block ends almost at once. Only the connectivity check in
            // getLandingData runs on the default dispatcher; the requests run in viewModelScope's
            // own context.
            withContext(dispatchersProvider.default_()) {
                getLandingData()
                getHomeCarousel()
            }
        }
    }
}
