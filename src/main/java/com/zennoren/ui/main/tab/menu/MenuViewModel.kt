/*
 * Drives a menu screen's data. fetchData and fetchMainMenu push ids into replaying shared flows;
 * the secondary-menu path runs trending-topic and secondary-menu fetches in parallel and reports
 * progress through status, while the main-menu path turns repository resources into items, status
 * and error LiveData. Each success of either path emits on menuLoadedState. Whenever status
 * returns to SUCCESS, the first "tv-schedule" menu in each secondary menu item's group has its
 * landing components fetched.
 */
package com.zennoren.ui.main.tab.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.util.reportException

import com.zennoren.app_config.AppConfig
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.model.Menu
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.AppInfo
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

open class MenuViewModel(
    menuRepository: MenuRepository,
    trendingTopicsRepository: TrendingTopicsRepository,
    private val appConfig: AppConfig,
    private val landingRepository: LandingRepository,
    private val sdkConfigRepository: SDKConfigRepository
) : ViewModel() {

    // SECONDARY MENU

    val trendingTopics: LiveData<List<Topic>> = trendingTopicsRepository.getTrendingTopics()
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData()

    val secondaryMenuItems = menuRepository.getSecondaryMenuItems().distinctUntilChanged().asLiveData()

    /**
     * Replays the latest id, so a fetchData call made before cnaBrandFlow is collected still
     * triggers a fetch once collection starts.
     */
    private val dataRequests: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)

    /**
     * Cold flow: fetches run only while something collects it, and the lambda can use properties
     * declared below it because it runs after construction.
     */
    val cnaBrandFlow = dataRequests.onEach { id ->
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            mutableError.value = e.toCnaNetworkException()
            mutableStatus.value = Status.ERROR
        }
        viewModelScope.launch(exceptionHandler) {
            mutableStatus.value = Status.LOADING
            val operations = listOf(
                async {
                    trendingTopicsRepository.fetchTrendingTopics()
                },
                async {
                    menuRepository.fetchSecondaryMenuItems(id)
                }
            )
            awaitAll(*operations.toTypedArray())
            mutableStatus.value = Status.SUCCESS
            // With no current collector this emission is dropped, because menuLoadedEvents keeps
            // no replay.
            menuLoadedEvents.emit(Unit)
        }
    }

    /**
     * Starts at SUCCESS, so componentsFetched runs once right away, before any fetch.
     */
    private val mutableStatus = MutableLiveData(Status.SUCCESS)

    val status: LiveData<Status> = mutableStatus

    // LANDING COMPONENT TV SCHEDULE FETCH

    val componentsFetched = status.asFlow()
        .filter { it == Status.SUCCESS }
        .flatMapLatest {
            // flatMapLatest drops the previous subscription each time status turns SUCCESS again.
            menuRepository.getSecondaryMenuItems()
        }
        .flatMapConcat {
            it.asFlow()
        }
        .map { listOf(it) + it.subMenus }
        .map { it.filter { submenu -> submenu.attributesClass?.contains("tv-schedule") ?: false } }
        .map {
            // One match per item group, e.g. item A with tv-schedule sub-menu B, and item C tagged
            // itself, fetches B and C.
            it.take(1)
        }
        .filter { it.isNotEmpty() }
        .flatMapConcat {
            it.asFlow()
        }
        .map {
            try {
                landingRepository.fetchComponents(it.id)
            } catch (e: Exception) {
                // Failures are reported and swallowed so one bad fetch does not end the eagerly
                // shared flow.
                reportException(e)
            }
            Unit
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    // ERROR

    private val mutableError = MutableLiveData<Throwable>()

    /**
     * contentIfNotHandled filters each wrapped error, and mapNotNull drops the null results.
     */
    val errors: Flow<Throwable> = mutableError
        .map { it.toEvent() }
        .asFlow()
        .mapNotNull { it.contentIfNotHandled }

    private fun Throwable.toEvent() = Event(this)

    // MAIN MENU

    private val mainMenuRequests: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)

    private val menuLoadedEvents = MutableSharedFlow<Unit>()

    val menuLoadedState = menuLoadedEvents.asSharedFlow()

    private val menuResource: SharedFlow<Resource<List<Menu>?>> = mainMenuRequests
        .flatMapLatest {
            // A new id cancels the collection for the previous one.
            menuRepository.getMainMenuItems(it)
        }.onEach { menuResource ->
            if (menuResource.data != null && menuResource.status == Status.SUCCESS) {
                menuLoadedEvents.emit(Unit)
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1) // replay 1

    /**
     * Null data is dropped, so the last items stay visible during loading or errors.
     */
    val menuItems = menuResource
        .mapNotNull { it.data }
        .asLiveData()

    val menuStatus = menuResource
        .map { it.status }
        .asLiveData()

    val menuError = menuResource
        .map { it.error }
        .asLiveData()

    /**
     * emit suspends, hence the launch.
     */
    fun fetchData(id: Int) {
        viewModelScope.launch {
            dataRequests.emit(id)
        }
    }

    fun fetchMainMenu(id: Int) {
        viewModelScope.launch {
            mainMenuRequests.emit(id)
        }
    }

    /**
     * Suspends until appInfoFlow gives its first value.
     */
    suspend fun getAppInfo(): AppInfo = appConfig.appInfoFlow.first()
}
