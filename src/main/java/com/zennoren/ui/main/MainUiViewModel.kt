package com.zennoren.ui.main

import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.app_config.AppConfig
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.getSdkConfigString
import com.google.gson.Gson
import com.zennoren.di.App
import com.zennoren.model.AppInfo
import com.zennoren.model.Event
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainUiViewModel(
    private val appConfig: AppConfig,
    private val onboardingRepository: OnboardingRepository,
    @App private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    private val isGameModalShownKey = "is_game_modal_shown"

    private var isReady = true
    private val refreshSharedFlow = MutableLiveData<Event<Unit>>()
    val refreshSharedFlowLive: MutableLiveData<Event<Unit>>
        get() = refreshSharedFlow

    /** Asks an open sign-in screen to end its pending flow; nothing posts it in this program. */
    val closeEvent: LiveData<Event<Unit>> = MutableLiveData()

    /** Whether a screen has the soft keyboard up. */
    val keyboardOn = MutableLiveData(false)

    fun setKeyboardOn(on: Boolean) {
        keyboardOn.value = on
    }

    private val toastMessage = MutableLiveData<String>()
    val toastEvent: LiveData<Event<String>> =
        toastMessage.map {
            Event(it)
        }

    private val _selectedBrandFlowEvents =
        appConfig.selectedBrand
            .map {
                Event(it)
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    val selectedBrandEvent: LiveData<Event<Int>> = _selectedBrandFlowEvents.asLiveData()

    private val navigationVisible = MutableLiveData(true)
    /** Whether the bottom tabs show; screens that take the whole window hide them while they are up. */
    val isNavigationVisible: LiveData<Boolean>
        get() = navigationVisible

    private val topBarState = MutableLiveData<Int>()
    private val bottomBarState = MutableLiveData<Int>()
    /** How the host shows its top and bottom bars; the splash sets both to 0, hidden. */
    val topBarStateLive: LiveData<Int>
        get() = topBarState
    val bottomBarStateLive: LiveData<Int>
        get() = bottomBarState

    private val splashShown = MutableLiveData<Event<Unit>>()
    /** Sent each time the splash has come up and start-up goes on (not on a rooted device). */
    val splashShownEvent: LiveData<Event<Unit>>
        get() = splashShown

    private val showProgress = MutableLiveData<Boolean>()
    val showProgressLive: LiveData<Boolean>
        get() = showProgress

    private val toggleMenu =
        MutableLiveData<Boolean>().map {
            Event(it)
        }

    private var previousSelectedTab: Int = 0
    private var selectedTab = 0

    val isAppFromBackground = appConfig.isAppFromBackground.asLiveData()
    private val _mutableGameFlow = MutableLiveData<Boolean>()
    private val _sharedGameFlow = MutableStateFlow(true)
    val sharedGameFlow = _sharedGameFlow.asLiveData()
    private val _sharedIsOffline = MutableStateFlow(false)
    /**
     * Without replay, an emit while no one is collecting is lost. A home-tab request made before
     * the UI subscribes never arrives.
     */
    private val _gotoHomeTabEvent = MutableSharedFlow<Unit>()
    val gotoHomeTabEvent = _gotoHomeTabEvent.asSharedFlow()
    val offlineSharedFlow: LiveData<Event<Boolean>> = _sharedIsOffline.map { Event(it) }.asLiveData()
    private val _sharedFlow = MutableSharedFlow<Page>()
    /**
     * Eager sharing with a replay of 1 keeps the latest page, so an observer attaching after
     * navigate() still receives it. Each page is wrapped in an Event.
     */
    val sharedFlow: LiveData<Event<Page>> = _sharedFlow.map { Event(it) }.shareIn(viewModelScope, SharingStarted.Eagerly, 1).asLiveData()
    var currentPage: Page = Page.HOME
        private set
    var previousPage: Page = Page.HOME
        private set
    private var isTabAnimationEnabled = true
    private val _progressFlow = MutableStateFlow(0f)
    /**
     * The value passes only after 700 ms without a new one, and repeats are then dropped. For
     * example, setProgress(0.2) followed by 0.5 within 700 ms yields just 0.5.
     */
    @OptIn(FlowPreview::class)
    private val progressFlow =
        _progressFlow
            .debounce(700)
            .asLiveData()
            .distinctUntilChanged()
    private val _onCustomiseFlow = MutableSharedFlow<Unit>()
    private val _onConfigChangeFlow = MutableLiveData<Configuration?>()
    /**
     * With no replay and one extra buffer slot, tryEmit never suspends. If no one is collecting,
     * the signal is dropped. If one signal is already waiting in the buffer, tryEmit returns false
     * and the new one is lost. Collectors that start later never see a past rotation.
     */
    private val _onConfigurationChangeFlow =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
        )

    val onConfigChangeFlow =
        _onConfigChangeFlow
            .distinctUntilChanged()

    val onConfigurationChangeSharedFlow: SharedFlow<Unit> = _onConfigurationChangeFlow
    val onCustomiseFlow: Flow<Unit> = _onCustomiseFlow
    private val _scrollProgressFlow = MutableLiveData<Float>()

    private val _selectedEditionFlow = MutableLiveData<String?>(null)
    private var pageIndex: Int = 0

    private var isGameModalVisible = false
    private var isSelectedEditionUnchanged: Boolean = true

    private var isCustomiseEnabled = false

    // Mirrors the selected edition and marks it as changed whenever a new value arrives.
    private val selectedEditionJob =
        viewModelScope.launch {
            appConfig.selectedEdition.collectLatest {
                // The mirror starts at null, so the first non-null edition always counts as a
                // change.
                if (_selectedEditionFlow.value != it) {
                    setEditionUnchanged(false)
                    _selectedEditionFlow.postValue(it)
                }
            }
        }

    private var isConfigChangePending = false

    fun shouldRequestNotification() = onboardingRepository.shouldRequestNotification()

    fun getPageIndex() = pageIndex

    fun getCurrentPageIndex() = pageIndex

    val progress: LiveData<Float> =
        _scrollProgressFlow
            .distinctUntilChanged()

    fun isTabAnimationEnabled() = isTabAnimationEnabled

    fun isConfigChangePending() = isConfigChangePending

    fun setConfigChangePending(x: Boolean) {
        isConfigChangePending = x
    }

    fun disableCustomise() {
        isCustomiseEnabled = false
    }

    /** False while the message centre is shown, true again once it closes. */
    private var clearNewFlag = true

    fun setClearNewFlag(value: Boolean) {
        clearNewFlag = value
    }

    // The Fast cards' state shown by the activity: back pressed on Fast, light status bar.
    private var fastBackPressed = false
    private var statusBarLight = false

    fun setFastBackPressed(pressed: Boolean) {
        fastBackPressed = pressed
    }

    fun setStatusBarLight(light: Boolean) {
        statusBarLight = light
    }

    /** The Fast cards show their own back button unless Fast is the current tab. */
    fun shouldShowBackButton(): Boolean = currentPage.name != "FAST"

    fun gotoHomeTab() {
        viewModelScope.launch {
            _gotoHomeTabEvent.emit(Unit)
        }
    }

    /**
     * This returns false until saveGameModalShown has stored a value.
     */
    fun isGameModalShown() = sharedPreferences.getBoolean(isGameModalShownKey, false)
    fun isGameModalVisible() = isGameModalVisible

    fun isEditionUnchanged() = isSelectedEditionUnchanged
    fun navigate(page: Page) {
        viewModelScope.launch {
            _sharedFlow.emit(page)
        }
    }

    val ready
        get() = isReady

    fun triggerRefresh() {
        // Setting value must happen on the main thread. showToast uses postValue, so only the last
        // of several rapid posts is delivered.
        refreshSharedFlow.value = Event(Unit)
    }

    fun showOffline() {
        _sharedIsOffline.update {
            true
        }
    }

    fun hideOffline() {
        _sharedIsOffline.update {
            false
        }
    }

    fun showToast(message: String) {
        toastMessage.postValue(message)
    }

    fun setBrand(brand: Int) {
        viewModelScope.launch {
            appConfig.setSelectedBrand(brand)
        }
    }

    fun setTopBarState(state: Int) {
        topBarState.value = state
    }

    fun setBottomBarState(state: Int) {
        bottomBarState.value = state
    }

    fun onSplashShown() {
        splashShown.value = Event(Unit)
    }

    fun setNavigationVisible(visible: Boolean) {
        navigationVisible.value = visible
    }

    /** My Feed's following screen has closed (true): the tabs go back to Home, so My Feed does not reopen it. */
    fun setFollowingClosed(closed: Boolean) {
        if (closed) navigate(Page.HOME)
    }

    fun setIsReady(x: Boolean) {
        isReady = x
    }

    // Signals an orientation change when the new orientation differs from the previous one.
    fun onConfigurationChanged(
        newConfig: Configuration?,
        previousOrientation: Int? = null,
    ) {
        _onConfigChangeFlow.value = newConfig
        // With the default null previousOrientation, the configuration is recorded but no
        // orientation signal is sent.
        if (newConfig != null && previousOrientation != null && previousOrientation != newConfig.orientation) {
            viewModelScope.launch {
                _onConfigurationChangeFlow.tryEmit(Unit)
            }
        }
    }

    fun setCurrentPage(tab: Page) {
        // This shifts even when the same page is set again, so previousPage can equal currentPage.
        // setSelectedTab behaves differently.
        previousPage = currentPage
        currentPage = tab
    }

    fun onCustomiseSaveClick() {
        viewModelScope.launch {
            _onCustomiseFlow.emit(Unit)
        }
    }

    fun setTabAnimationEnabled(x: Boolean) {
        isTabAnimationEnabled = x
    }

    fun updateNotificationRequest() {
        onboardingRepository.setNotificationRequested()
    }

    fun saveGameModalShown(value: Boolean) {
        sharedPreferences
            .edit {
                putBoolean(isGameModalShownKey, value)
            }
    }

    fun setProgress(progress: Float) {
        _progressFlow.value = progress
    }

    fun setGameModalVisible(x: Boolean) {
        isGameModalVisible = x
    }

    fun setGameModalFlow(x: Boolean) {
        _sharedGameFlow.update { x }
    }

    /** Whether a games page over the tabs is paused (the reader has left it for now). */
    var isGamePaused = false
        private set

    fun setPaused(paused: Boolean) {
        isGamePaused = paused
    }

    fun setGameModal(x: Boolean = true) {
        this@MainUiViewModel._mutableGameFlow.value = x
    }

    suspend fun getAppInfo(): AppInfo = appConfig.appInfoFlow.first()

    fun setCustomiseEnabled(enabled: Boolean) {
        isCustomiseEnabled = enabled
        // Enabling customise also marks the game modal visible, and disabling it clears that flag.
        setGameModalVisible(enabled)
    }

    fun setEditionUnchanged(x: Boolean) {
        isSelectedEditionUnchanged = x
    }
    fun isCustomiseEnabled() = isCustomiseEnabled
    fun getSelectedTab() = selectedTab
    fun getPreviousSelectedTab() = previousSelectedTab

    fun setSelectedTab(tab: Int) {
        // Re-selecting the current tab keeps the earlier distinct tab as previous. For example,
        // with tab 2 selected, setSelectedTab(2) changes nothing.
        if (tab == selectedTab) return
        previousSelectedTab = selectedTab
        selectedTab = tab
    }
    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    fun setScrollProgress(progress: Float){
        _scrollProgressFlow.postValue(progress)
    }

    fun setShowProgress(show: Boolean) {
        showProgress.value = show
    }

    private val textSizeChanges = MutableSharedFlow<Unit>()

    /** Each change of the reader's text size; lists rebind their rows so the new size applies. */
    val textSizeEvents: SharedFlow<Unit> = textSizeChanges.asSharedFlow()

    fun onTextSizeChanged() {
        viewModelScope.launch { textSizeChanges.emit(Unit) }
    }

    private val scrollToTopRequests = MutableSharedFlow<Unit>()

    /** Requests (such as reselecting the current tab) that the visible page scroll back to its top. */
    val scrollToTopEvents: SharedFlow<Unit> = scrollToTopRequests.asSharedFlow()

    fun scrollToTop() {
        viewModelScope.launch { scrollToTopRequests.emit(Unit) }
    }

    /** Whether the Home tab's page is the one on screen. */
    var isHomeTabActive = false
        private set

    fun setHomeTabActive(active: Boolean) {
        isHomeTabActive = active
    }

    /** The landing is ready to be tracked once the app is ready (splash done). */
    fun isLandingReady(): Boolean = isReady

    /** Dialogs opened over the pages and not yet dismissed; a page view is tracked only when none is. */
    private val pendingDialogCount = 0

    fun getPendingDialogCount(): Int = pendingDialogCount

    /** A page view waiting to be tracked once the landing is ready and no dialog is open. */
    var isPageLoadPending = false
        private set

    fun setPageLoadPending(pending: Boolean) {
        isPageLoadPending = pending
    }

    /**
     * The shorts player's settings from the sdk config (its ads switch and ad frequency), each
     * under its config key; null when the config sets neither.
     */
    fun getShortsSdkConfig(): Map<String, String>? {
        val gson = Gson()
        val config = listOf(SDKConfigType.SHORT_VIDEO_ADS, SDKConfigType.SHORT_VIDEO_ADS_FREQUENCY)
            .mapNotNull { type -> sharedPreferences.getSdkConfigString(type, gson)?.let { type.keyName to it } }
            .toMap()
        return config.ifEmpty { null }
    }
}
