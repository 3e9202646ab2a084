/*
 * Backs the player screen by loading content, TV schedule, user, bookmark, up-next, analytics and
 * network state, and exposing each one as a read-only StateFlow or LiveData. Every public request
 * method launches its own coroutine in viewModelScope, and that coroutine writes results into a
 * private mutable flow. Bookmarks are held in memory in bookmarkDataList: callers seed it with
 * setBookMarkData, toggle entries with addToBookMark, and each toggle writes the whole list to
 * local storage. The schedule path runs getTVScheduleCTAList, then filterOutCurrentDayList, then
 * filterOnAirItem, addOnAir and removePastShows, and the live programme it finds is posted to
 * liveProgrammeData on the way.
 */
package com.app.cna.player.ui

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.data.repositoryImpl.PlayerDataRepositoryImpl
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl
import com.app.cna.player.domain.entities.ContentDataResponse
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.domain.usecase.ContentDataApiUseCase
import com.app.cna.player.entities.BookmarkResponse
import com.app.cna.player.entities.Programme
import com.app.cna.player.entities.TVScheduleResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class PlayerViewModel @Inject constructor(
    private val contentDataApiUseCase: ContentDataApiUseCase,
    private val tvScheduleRepositoryImpl: TVScheduleRepositoryImpl,
    internal val playerDataRepositoryImpl: PlayerDataRepositoryImpl,
    private val dispatchersProvider: DispatcherProvider,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Starts as Loading, so collectors see Loading until getContentData is called with a non-null
     * nid and the request finishes.
     */
    private val _contentDataApi =
        MutableStateFlow<ApiResponseStatus<ContentDataResponse>>(ApiResponseStatus.Loading())
    val contentDataApi: StateFlow<ApiResponseStatus<ContentDataResponse>>
        get() = _contentDataApi.asStateFlow()

    internal val _tvScheduleCTAResponse:
            MutableStateFlow<ApiResponseStatus<ArrayList<Programme>>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val tvScheduleCTAResponse: StateFlow<ApiResponseStatus<ArrayList<Programme>>>
        get() = _tvScheduleCTAResponse.asStateFlow()
    internal val _userMutableStateFlow: MutableStateFlow<ApiResponseStatus<User>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val userStateFlow: StateFlow<ApiResponseStatus<User>>
        get() = _userMutableStateFlow.asStateFlow()

    internal val _bookMarkMutableStateFlow:
            MutableStateFlow<ApiResponseStatus<BookmarkResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val bookMarkStateFlow: StateFlow<ApiResponseStatus<BookmarkResponse>>
        get() = _bookMarkMutableStateFlow.asStateFlow()

    /**
     * With extraBufferCapacity 1 and DROP_OLDEST, emit never suspends; a slow collector only sees
     * the newest value it has not yet taken.
     */
    internal val _getBookMarkLocalData: MutableSharedFlow<ApiResponseStatus<List<String>>> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val getBookMarkLocalData = _getBookMarkLocalData.asLiveData()

    /**
     * Mutated in place by setBookMarkData and addToBookMark, so any reference taken to it still
     * sees later changes.
     */
    var bookmarkDataList: MutableList<String> = arrayListOf()

    internal val _adobeAnalyticDataFlow: MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())
    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataFlow.asStateFlow()

    internal val _getUpNextData: MutableSharedFlow<ApiResponseStatus<UpNextResponse>> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val getUpNextData = _getUpNextData.asLiveData()

    var liveProgrammeData: MutableLiveData<Programme> = MutableLiveData()

    internal val _adobeAnalyticDataForLiveFlow: MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The getter calls asLiveData() on each access and returns a new LiveData every time, so a
     * caller should read it once and observe that instance.
     */
    val adobeAnalyticDataForLiveFlow: LiveData<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataForLiveFlow.asLiveData()

    internal val _adobeAnalyticSectionMedia: MutableSharedFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val adobeAnalyticSectionMedia: LiveData<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticSectionMedia.asLiveData()

    internal val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()

    /**
     * Orders programmes by startDateTime, parsed with the default locale. When either side has no
     * startDateTime, the pair compares as equal, so Collections.sort keeps their order because the
     * sort is stable.
     */
    private val tvScheduleTimeComparator = Comparator { programme1: Programme, programme2: Programme ->
        val dateFormat: DateFormat =
            SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault())
        var date1: Date? = null
        var date2: Date? = null
        if (programme1.startDateTime != null && programme2.startDateTime != null) {
            date1 = dateFormat.parse(programme1.startDateTime!!)
        }
        if (programme1.startDateTime != null && programme2.startDateTime != null) {
            date2 = dateFormat.parse(programme2.startDateTime!!)
        }
        if (date1 != null && date2 != null) {
            return@Comparator date1.compareTo(date2)
        } else 0
    }


    /**
     * A null nid does nothing. A use-case failure and a thrown exception both end as Error
     * carrying only the message text.
     */
    fun getContentData(nid: Int?) {
        nid?.let {
            viewModelScope.launch {

                try {
                    val contentDataResponse = contentDataApiUseCase.execute(nid)
                    contentDataResponse.onSuccess {
                        _contentDataApi.value = ApiResponseStatus.Success(it)
                    }
                    contentDataResponse.onFailure {
                        _contentDataApi.value = ApiResponseStatus.Error(it.message)
                    }
                } catch (exception: Exception) {
                    _contentDataApi.value = ApiResponseStatus.Error(exception.message)
                }

            }
        }
    }
    /**
     * Every call starts another collector, and each emission from the repository is filtered again
     * before it replaces the current value.
     */
    fun getTVScheduleCTAList(isFromPlayer: Boolean) {
        viewModelScope.launch {
            tvScheduleRepositoryImpl.getTVScheduleList().collectLatest {
                _tvScheduleCTAResponse.value = filterOutCurrentDayList(it, isFromPlayer)
            }
        }
    }

    fun getUserData() {
        viewModelScope.launch {
            playerDataRepositoryImpl.getUserData().collectLatest {
                _userMutableStateFlow.value = it
            }
        }
    }
    fun bookmarkVideo(videoData: VideoData?, user: User?, addToWatchList: Boolean) {
        if (user != null && videoData != null) {
            viewModelScope.launch {
                runBookmarkVideo(videoData, user, addToWatchList)
            }
        }
    }

    /**
     * Replaces the contents without replacing the list object, and does not write to local
     * storage.
     */
    fun setBookMarkData(bookmarkData: List<String>) {
        bookmarkDataList.clear()
        bookmarkDataList.addAll(bookmarkData)
    }

    /**
     * Toggles membership: for example, with [a, b], addToBookMark("a") leaves [b] and
     * addToBookMark("c") gives [a, b, c]. The stored value is a toList() snapshot, so later
     * toggles do not change a list already handed to storage.
     */
    fun addToBookMark(uuid: String) {
        Logger.d(this::class.java.simpleName, "addToBookMark bookmarkDataList = $bookmarkDataList")
        if (bookmarkDataList.contains(uuid)) {
            Logger.d(this::class.java.simpleName, "addToBookMark bookmarkDataList 1 = Removed")
            bookmarkDataList.remove(uuid)
        } else {
            Logger.d(this::class.java.simpleName, "addToBookMark bookmarkDataList 2 = Added")
            bookmarkDataList.add(uuid)
        }
        setBookmarkDataInLocal(bookmarkDataList.toList())
    }

    fun isBookMarked(uuid: String): Boolean {
        return bookmarkDataList.contains(uuid)
    }

    /**
     * Runs on the IO dispatcher; values reach observers through getBookMarkLocalData, which only
     * collects while it is observed.
     */
    fun getBookmarkDataInLocal() {
        viewModelScope.launch(dispatchersProvider.io()) {
            playerDataRepositoryImpl.getLocalBookmarkData().collectLatest {
                _getBookMarkLocalData.emit(it)
            }
        }
    }

    private fun setBookmarkDataInLocal(bookmarkDataList: List<String>?) {
        bookmarkDataList?.let { list ->
            viewModelScope.launch(dispatchersProvider.io()) {
                playerDataRepositoryImpl.setLocalBookmarkData(list)
            }
        }
    }

    fun adobeAnalytics(
        id: String,
        platform: String,
        site: String,
        sitelang: String,
        path: String,
    ) {

        // This runs in viewModelScope on the IO dispatcher, so clearing the ViewModel cancels it.
        viewModelScope.launch(dispatchersProvider.io()) {

            val videoPageAnalytics =
                playerDataRepositoryImpl.articlePageForPlayerAnalytics(id,platform,site,sitelang,path)
            videoPageAnalytics.collectLatest {
                _adobeAnalyticDataFlow.value = it
            }
        }
    }

    fun adobeAnalyticsForPageView(adobeAnalyticPath: String, uuid: String) {
        // This is likewise cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchersProvider.io()) {
            // Only the path and uuid vary; the other three arguments are fixed in this call.
            val liveTVPageAnalytics = playerDataRepositoryImpl.getAdobePageViewForLiveTV(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid
            )
            liveTVPageAnalytics.collectLatest {
                _adobeAnalyticDataForLiveFlow.emit(it)
            }
        }
    }

    fun adobeAnalyticsSectionMedia(adobeAnalyticPath: String, videoID: String) {

        // Unlike the other analytics calls, this one launches on viewModelScope's default
        // dispatcher and not on the IO dispatcher.
        viewModelScope.launch {

            val liveTVPageAnalytics =
                playerDataRepositoryImpl.sectionMediaAnalytics(videoID,"androidtv","cna","en",adobeAnalyticPath)
            liveTVPageAnalytics.collectLatest {
                _adobeAnalyticSectionMedia.emit(it)
            }
        }
    }

    fun getUpNextData(
        nid: Int?,
        uuid: String?
    ) {
        viewModelScope.launch(dispatchersProvider.io()) {
            // A null uuid is passed on as an empty string.
            loadUpNextData(nid, uuid.orEmpty())
        }
    }

    internal fun getBookMarkFromApi(ssoId: String) {
        viewModelScope.launch {
            playerDataRepositoryImpl.getListBookmarkData(ssoId)
        }
    }

    /**
     * getBookMarkFromApi starts its own coroutine, so this does not wait for it to finish; the 50
     * ms delay only lets it start first. The flag passed on is isBookMarked(uuid), read from the
     * in-memory list at that moment, and nothing is sent when uuid is null.
     */
    fun updateBookmarkList(mUser: User, uuid: String?, mVideoData: VideoData?) {
        viewModelScope.launch {
            withContext(dispatchersProvider.main()) {
                mUser.ssoId?.let { getBookMarkFromApi(it) }
            }
            delay(50)
            if (uuid != null) {
                bookmarkVideo(mVideoData, mUser, isBookMarked(uuid))
            }
        }
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // Only ever emits Unavailable; an available network is reported only through
            // getNetworkStatus_2, which writes to the same flow.
            if (!Utils.isNetworkAvailable(getApplication())) {
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    fun getNetworkStatus_2() {
        viewModelScope.launch {
            networkStatusTracker.track()
                .collect { _networkStatus.value = it }
        }
    }
    /**
     * Error and Loading pass through with their type unchanged; only Success is filtered. Only the
     * first tvListings entry is read, and a missing one gives an empty Success list.
     */
    internal fun filterOutCurrentDayList(
        response: ApiResponseStatus<TVScheduleResponse>,
        isFromPlayer: Boolean
    ): ApiResponseStatus<ArrayList<Programme>> {
        val filteredList: ArrayList<Programme> = arrayListOf()
        return when (response) {
            is ApiResponseStatus.Error ->
                ApiResponseStatus.Error(response.message)
            is ApiResponseStatus.Loading ->
                ApiResponseStatus.Loading()
            is ApiResponseStatus.Success -> {
                response.responseValue?.tvListings?.getOrNull(0)?.programmes?.let { programmes ->
                    for (programme in programmes) {
                        val scheduledDate = programme.scheduledDate
                        val startTime = programme.startTime
                        val timeZone = programme.timeZone
                        // Mutates each programme in place: startDateTime is rebuilt from the
                        // scheduled date, start time and time zone, and set to null if any of the
                        // three is missing.
                        programme.startDateTime =
                            if (scheduledDate != null && startTime != null && timeZone != null) {
                                Utils.convertStartTimeToLocalTime(
                                    scheduledDate,
                                    startTime,
                                    timeZone
                                )
                            } else {
                                null
                            }
                        // A true result, which comes only from the player when it reaches the
                        // on-air programme, stops the loop; that programme is posted to
                        // liveProgrammeData but not added to the list.
                        if (filterOnAirItem(programme, isFromPlayer, filteredList)) {
                            break
                        }
                    }
                }
                // Sorting comes before removePastShows, so "past" means everything ahead of the
                // first on-air entry in time order.
                Collections.sort(filteredList, tvScheduleTimeComparator)
                removePastShows(filteredList)
                ApiResponseStatus.Success(filteredList)
            }
        }
    }

    private fun filterOnAirItem(
        programme: Programme,
        isFromPlayer: Boolean,
        scheduledList: ArrayList<Programme>
    ): Boolean {
        // Null means a required field is missing; such a programme is left out of the list
        // entirely, while a false result is still added.
        var isOnAir: Boolean?
        if (programme.startDateTime != null && DateUtils.isToday(Utils.getDateInMilliSeconds(programme.startDateTime!!))) {//Adding Today's data
            // The on-air check has to run while startTime still holds the API value, because
            // startTime is rewritten further down in this method.
            isOnAir = if (programme.startTime == null ||
                programme.duration == null ||
                programme.startDateTime == null ||
                programme.scheduledDate == null ||
                programme.title == null ||
                programme.timeZone == null
            ) null
            else {
                Utils.checkIfOnAirProgramme(
                    programme.startTime!!,
                    programme.duration!!,
                    programme.startDateTime!!,
                    programme.scheduledDate!!,
                    programme.title!!,
                    programme.timeZone!!
                )
            }
            // A schedule call that does not come from the player still posts every on-air
            // programme, keeps going, and adds it to the list.
            if (isOnAir == true) {
                liveProgrammeData.postValue(programme)
                if (isFromPlayer) return true
            }
            // Replaces startTime with a value derived from startDateTime, so later readers see the
            // converted time and not the API field.
            programme.startDateTime?.let { programme.startTime = Utils.getTvScheduleStartTime(it) }
            isOnAir?.let { addOnAir(programme, it, scheduledList) }
        }
        return false
    }

    // Drops every show listed before the one currently on air.
    private fun removePastShows(scheduledList: ArrayList<Programme>) {
        // If no entry is on air, every entry is removed and the result is an empty list. For
        // example, for [past, past, onAir, next] the result is [onAir, next].
        val itrs = scheduledList.iterator()
        while (itrs.hasNext()) {
            val itrs1 = itrs.next()
            if (itrs1.isOnAir) {
                break
            } else {
                itrs.remove()
            }
        }
    }

    /**
     * The on-air flag is stored on the shared Programme object that removePastShows later reads.
     */
    private fun addOnAir(
        programme: Programme,
        isOnAir: Boolean,
        scheduledList: ArrayList<Programme>
    ) {
        programme.isOnAir = isOnAir
        scheduledList.add(programme)
    }
}
