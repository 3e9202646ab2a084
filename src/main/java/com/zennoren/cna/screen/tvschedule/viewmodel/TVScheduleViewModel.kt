package com.zennoren.cna.screen.tvschedule.viewmodel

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
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl
import com.app.cna.player.entities.Programme
import com.app.cna.network.models.TvScheduleOnDemandResponse
import com.app.cna.player.entities.TVScheduleResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A ViewModel combining the tv schedule with the network status tracker.
 */

class TVScheduleViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val tvScheduleRepositoryImpl: TVScheduleRepositoryImpl,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application,
) : AndroidViewModel(application) {

    // _tvSchedulesMutableStateFlow mutable version for tv schedule map
    private val _tvSchedulesMutableStateFlow = MutableStateFlow<ApiResponseStatus<MutableMap<String, ArrayList<Programme>>>>(ApiResponseStatus.Loading())
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)


    // flow variable to emit adobe page view details result from repository
    private val _adobeAnalyticDataFlow = MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(ApiResponseStatus.Loading())

    //livedata for getting on demand list
    val onDemandMutableLiveData : MutableLiveData<ApiResponseStatus<ArrayList<TvScheduleOnDemandResponse>>> = MutableLiveData()

    //varible decalaration for on-demand list
    private var mOnDemandList: ArrayList<TvScheduleOnDemandResponse> = arrayListOf()

    /**
     * Property initialisers and init blocks run in declaration order, so this block must stay
     * below _networkStatus, which it writes to.
     */
    init {
        observeNetworkStatus()
    }

    // comparator method for sorting the tv schedules
    private val tvScheduleTimeComparator: Comparator<Programme> =
        Comparator { mProgramme: Programme, mFilteredProgramme: Programme ->
            val sdf = SimpleDateFormat(
                "EEE MMM dd hh:mm:ss aaa zzz yyyy",
                Locale.getDefault()
            )
            // A new SimpleDateFormat is created on every comparison because the class keeps
            // mutable parse state.
            var programmeStartDate: Date? = null
            var filteredProgrammeStartDate: Date? = null
            val seriesStartDate = mProgramme.startDateTime
            val seriesCompareStartDate = mFilteredProgramme.startDateTime
            // If either start time is null, both dates stay null and the pair compares as equal
            // (0). A string not matching the pattern makes parse throw rather than return null.
            if (seriesStartDate != null && seriesCompareStartDate != null) {
                programmeStartDate = sdf.parse(seriesStartDate)
                filteredProgrammeStartDate = sdf.parse(seriesCompareStartDate)
            }

            if (programmeStartDate != null && filteredProgrammeStartDate != null) {
                programmeStartDate.compareTo(filteredProgrammeStartDate)
            } else {
                0
            }
        }

    // this function call services calling functions
    fun getTVSchedules() {
        // This only catches exceptions thrown before the coroutine is launched; failures inside
        // the collected flow are not caught here.
        try {
            // before calling services check whether device is connected to internet or not
            if (Utils.isNetworkAvailable(getApplication())) {
                viewModelScope.launch {
                    tvScheduleRepositoryImpl.getTVScheduleList().collectLatest {
                        when (it) {
                            is ApiResponseStatus.Error -> {
                                Logger.d(
                                    this::class.java.simpleName,
                                    "getTVSchedules: error = ${it.message}"
                                )
                                _tvSchedulesMutableStateFlow.value =
                                    ApiResponseStatus.Error(it.message)
                            }
                            is ApiResponseStatus.Loading -> {
                                _tvSchedulesMutableStateFlow.value = ApiResponseStatus.Loading()
                            }
                            is ApiResponseStatus.Success -> {
                                // The repository ends an empty body as Error, so a Success always
                                // carries a schedule.
                                _tvSchedulesMutableStateFlow.value = ApiResponseStatus.Success(mapTVScheduleList(it.responseValue!!))
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            Logger.d(this::class.java.simpleName, "getTVSchedules: e = ${e.message}")
            _tvSchedulesMutableStateFlow.value = ApiResponseStatus.Error(e.message)
        }
    }


    // this method builds the tv schedule map grouped by header date
    internal fun mapTVScheduleList(tvScheduleResponse: TVScheduleResponse?): MutableMap<String, ArrayList<Programme>> {
        // initialising the map
        val tvScheduleMap = mutableMapOf<String, ArrayList<Programme>>()

        // Null listings and null programme lists are skipped, so an empty or null response yields
        // an empty map.
        tvScheduleResponse?.tvListings?.forEach { tvListing ->
            tvListing?.let {
                it.programmes?.forEach { programme ->
                    // manipulating and filtering the programme details from the API response

                    mapOnDemandOnProgramme(programme)
                        // startDateTime stays null unless date, startTime and timeZone are all
                        // present; such a programme is not added to any header date.
                        val date = programme.scheduledDate
                        val startTime = programme.startTime
                        val timeZone = programme.timeZone
                        val startDateTime = if (date != null && startTime != null && timeZone != null) {
                            Utils.convertStartTimeToLocalTime(
                                date,
                                startTime,
                                timeZone
                            )
                        } else {
                            null
                        }
                        // setting start date and time
                        programme.startDateTime = startDateTime
                        // setting tv schedule date to show as headers
                        programme.startDateTime?.let { programmeStartDateTime ->
                            // converting start date and time to the header date
                            val tvScheduleHeaderDate = Utils.getTVScheduleHeaderDate(programmeStartDateTime)
                            // for today's programmes, check whether the programme is currently on air
                            if (DateUtils.isToday(Utils.getDateInMilliSeconds(programmeStartDateTime))) {
                                // onAir is only assigned for today's programmes; others keep
                                // whatever value they already had.
                                var isOnAir = false

                                programme?.let {
                                    // This reads the raw startTime from the response, so the
                                    // on-air check must run before startTime is replaced with the
                                    // display value below.
                                    val programmeStartTime = it.startTime
                                    val programmeDuration = it.duration
                                    val programmeScheduleDate = it.scheduledDate
                                    val programmeTitle = it.title
                                    val programmeTimeZone = it.timeZone
                                    // All five fields are required; if any is missing the
                                    // programme is marked as not on air.
                                    if (programmeStartTime != null && programmeDuration != null && programmeScheduleDate != null && programmeTitle != null && programmeTimeZone != null) {
                                        isOnAir = Utils.checkIfOnAirProgramme(
                                            programmeStartTime,
                                            programmeDuration,
                                            programmeStartDateTime,
                                            programmeScheduleDate,
                                            programmeTitle,
                                            programmeTimeZone
                                        )
                                    }
                                }
                                programme.isOnAir = isOnAir
                            }

                            // format the start time for display

                            programme.startTime = Utils.getTvScheduleStartTime(programmeStartDateTime)

                            // group the programme under its header date

                            if (tvScheduleMap.containsKey(tvScheduleHeaderDate)) {
                                // check for date which are already available and add the programme in that date into tvScheduleProgrammeList
                                tvScheduleMap[tvScheduleHeaderDate]?.add(programme)
                            } else {
                                // create a array list for tvScheduleMap to add the date
                                tvScheduleMap[tvScheduleHeaderDate] = arrayListOf(programme)
                            }
                        }
                }

            }
        }

        //to filter the previous day schedule
        filterOutPreviousDaySchedule(tvScheduleMap)

        // mutableMapOf keeps insertion order, so header dates follow the order in which they first
        // appear in the response.
        return tvScheduleMap
    }

    // method to identify the previous day schedule and remove that schedule from map, then sort each day by time
    private fun filterOutPreviousDaySchedule(programmesHashmap: MutableMap<String, ArrayList<Programme>>) {
        // Entries are removed through the iterator; removing through the map while looping would
        // throw ConcurrentModificationException.
        val it: MutableIterator<Map.Entry<String, java.util.ArrayList<Programme>>> =
            programmesHashmap.entries.iterator()
        while (it.hasNext()) {
            val pair = it.next() as Map.Entry<String, java.util.ArrayList<Programme>>
            // Header dates for which checkDateDifference returns false are dropped from the map.
            if (!Utils.checkDateDifference(pair.key)) {
                // removing the schedule of the previous day
                it.remove()
            }
            // Each day's list is sorted in place by parsed start time, so programmes within a
            // header date appear in chronological order.
            java.util.Collections.sort(pair.value, tvScheduleTimeComparator)
        }
    }

    //Compare onDemand with Programme List
    private fun mapOnDemandOnProgramme(mProgramme: Programme) {
        // Matching is by exact title. If several on-demand items share a title, the last one's topic id
        // is kept. The list must be filled through setOnDemandArrayList before mapping, or nothing
        // is flagged.
        mOnDemandList.forEach {
            if (mProgramme.title == it.title){
                mProgramme.isOnDemand = true
                mProgramme.tId = it.topicId?.toLong()
            }
        }
    }

    // this method checks constant for network connection
    private fun observeNetworkStatus() {
        viewModelScope.launch {
            networkStatusTracker.track().collect { status ->
                when (status) {
                    // Any status other than Available or Unavailable is reported as Checking.
                    NetworkStatus.Available -> _networkStatus.emit(NetworkStatus.Available)
                    NetworkStatus.Unavailable -> _networkStatus.emit(NetworkStatus.Unavailable)
                    else -> _networkStatus.emit(NetworkStatus.Checking)
                }
            }
        }
    }

    // this method returns true if the tv schedule loaded successfully and is not empty
    fun dataAvailable() =
        when (tvScheduleStateFlow.value) {
            // check when tv schedule response is in Loading or Failed state
            is ApiResponseStatus.Error, is ApiResponseStatus.Loading -> {
                false
            }
            is ApiResponseStatus.Success -> {
                val tvSchedule = (tvScheduleStateFlow.value as ApiResponseStatus.Success).responseValue
                // check when tv schedule response is in Successful state, if its not empty
                (tvSchedule.isNotEmpty())
            }
            else -> {
                false
            }
        }


    // function to collect the MutableStateFlow _adobeAnalyticDataFlow
    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataFlow.asStateFlow()

    // read-only tv schedule state
    val tvScheduleStateFlow: StateFlow<ApiResponseStatus<MutableMap<String, ArrayList<Programme>>>>
        get() = _tvSchedulesMutableStateFlow.asStateFlow()

    // network status exposed as livedata
    fun getNetworkStatus(): LiveData<NetworkStatus> {
        // Each call returns a new LiveData backed by the same flow.
        return _networkStatus.asLiveData()
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // before calling services check whether device is connected to internet or not
            if (!Utils.isNetworkAvailable(getApplication())) {
                // This only ever reports Unavailable; Available comes only from the tracker in
                // observeNetworkStatus.
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    // calling adobe analytics page view for the tv schedule screen
    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // This runs in viewModelScope on the IO dispatcher, so the collection stops when the
        // ViewModel is cleared.
        viewModelScope.launch(dispatchersProvider.io()) {
            // received api response from repository to calling adobe analytics services
            tvScheduleRepositoryImpl.getAdobePageViewDetailsData(
                "cna", adobeAnalyticPath , "en", "androidtv",uuid
            ).collectLatest {
                // emit received response from repository to adobe analytic data flow
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }

    //Get onDemandList
    fun getOnDemandList() {
        viewModelScope.launch {
            // Without a network, nothing is posted and the LiveData keeps its previous value.
            if (Utils.isNetworkAvailable(getApplication())) {
                //getTVScheduleOnDemandList api is used to fetch the feed for On Demand
                tvScheduleRepositoryImpl.getTVScheduleOnDemandList().collectLatest {
                    // postValue may be called off the main thread; if several values are posted
                    // before the main thread runs, only the last one is delivered.
                    onDemandMutableLiveData.postValue(it)
                }
            }
        }

    }

    fun setOnDemandArrayList(onDemandList: ArrayList<TvScheduleOnDemandResponse>) {
        // Entries are appended, never replaced, so repeated calls accumulate duplicates.
        mOnDemandList.addAll(onDemandList)
    }

}
