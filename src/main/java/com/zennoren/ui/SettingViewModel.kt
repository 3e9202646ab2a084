/*
 * Backs a settings screen by exposing text size, video autoplay and theme as LiveData and writing
 * user choices back to their setting stores. It also tracks notification state from several
 * sources: the system permission, the push manager's user-notifications flag, the sections fetched
 * from NotificationRepository, and that repository's per-channel and global flows.
 * gameCompletionFlow combines these with the current game series and yields the matching section,
 * its category name, and whether alerts for it are effectively on. requestNotificationPermission
 * raises a pending flag and emits a request. Observers of notificationRequestEvent receive a
 * request only while that flag is set.
 */
package com.zennoren.ui

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.di.App
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.onboarding.repository.OnboardingRepository
import com.zennoren.settings.model.NotificationRequest
import com.zennoren.settings.model.NotificationSection
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.Theme
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.settings.repository.NotificationRepository
import com.urbanairship.UAirship
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings2.TextSizeSettings
import app.settings2.ThemeSettings
import app.settings2.VideoAutoPlaySettings
import app.util.isApi33OrLater

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val textSizeRepository: TextSizeSettings,
    private val videoAutoPlayRepository: VideoAutoPlaySettings,
    private val themeRepository: ThemeSettings,
    private val notificationRepository: NotificationRepository,
    private val uAirship: UAirship,
    private val analyticsRepository: AnalyticsRepository,
    private val onBoardingRepository: OnboardingRepository,
    private val trendingTopicsRepo: TrendingTopicsRepository,
    @App private val sharedPreferences: SharedPreferences,
    private val authenticationRepository: AuthenticationRepository

) : ViewModel() {

    // Live data for the text size, video autoplay and theme settings.
    val textSizeLiveData: LiveData<TextSize> = textSizeRepository.textSizeFlow.asLiveData()
    val videoAutoPlayLiveData: LiveData<VideoAutoPlay> =
        videoAutoPlayRepository.videoAutoPlayFlow.asLiveData()
    val themeLiveData: LiveData<Theme> = themeRepository.themeFlow.asLiveData()

    /**
     * Seeded from the system check at construction and refreshed only by syncPermissionGranted. It
     * is one of the inputs to gameCompletionFlow.
     */
    val permissionGrantedState =
        MutableStateFlow(notificationRepository.areSystemNotificationsEnabled())
    val notificationEnabledLiveData =
        MutableLiveData(notificationRepository.areSystemNotificationsEnabled())
    /**
     * fetchNotificationConfig is the only writer. A replay of one keeps the latest result, so
     * notificationSectionsState always has a value to collect.
     */
    private val _notificationSectionsFlow =
        MutableSharedFlow<Resource<List<NotificationSection>>>(1)
    /**
     * Read inside the filter at collection time, not when the request is emitted.
     * requestNotificationPermission sets it, and the map step clears it.
     */
    private var permissionRequestPending = false

    val tagSettingsFlow = notificationRepository.channelEnabledFlow
    val systemPermissionFlow = notificationRepository.globalEnabledFlow

    /**
     * Eagerly starts collecting when the ViewModel is built. It holds loading until the first
     * fetch emits.
     */
    val notificationSectionsState: StateFlow<Resource<List<NotificationSection>>> =
        _notificationSectionsFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading(null))

    /**
     * Has no replay, so a theme-change result reaches only collectors that are active when
     * setTheme emits it.
     */
    private val _themeChangedFlow = MutableSharedFlow<Boolean>()
    val themeChangedFlow: SharedFlow<Boolean> = _themeChangedFlow.asSharedFlow()

    private val _notificationRequestEvent =
        MutableSharedFlow<NotificationRequest>(NotificationRequest.DEFAULT.ordinal)

    // Only requests made while a permission request is pending reach the observers.
    val notificationRequestEvent =
        _notificationRequestEvent
            .filter { permissionRequestPending }
            .map {
                // Clearing the flag lets one request through for each
                // requestNotificationPermission call. Any further emission is dropped until the
                // next call.
                permissionRequestPending = false
                Event(it)
            }
            .asLiveData()

    // Use replay 1 to keep the latest value.
    private val currentGameSeriesFlow = MutableSharedFlow<String>(1)

    // This combines multiple flows into a single flow object.
    val gameCompletionFlow =
        combine(
            permissionGrantedState,
            systemPermissionFlow,
            currentGameSeriesFlow,
            notificationSectionsState,
            tagSettingsFlow
        ) { permissionGranted, systemEnabled, gameSeriesId, sectionsResource, tagSettings ->

            sectionsResource.data?.forEach { section ->
                val category = section.categories.find { it.id == gameSeriesId }
                // combine emits nothing until all five inputs have emitted, and
                // currentGameSeriesFlow first emits in setCurrentGameSeries. Sections are scanned
                // in order, and the first category whose id equals the game series id wins.
                if (category != null) {
                    // Elvis binds tighter than &&, so a missing tag key counts as enabled. For
                    // example, granted and system both true, no entry for the parent id, and the
                    // category name mapped to false gives false.
                    return@combine Triple(
                        section,
                        category.name,
                        (permissionGranted && systemEnabled && tagSettings[section.parentId] ?: true &&
                                tagSettings[category.name] ?: true)
                    )
                }
            }
            // Reached when the sections data is null or no section contains that game series id.
            null
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Yields an empty string when the channel id is null or empty, otherwise "A: " followed by the
     * id.
     */
    val accountLabel: String
        get() = if (uAirship.channel.id.isNullOrEmpty()) "" else {
            "A: ${uAirship.channel.id}"
        }

    fun initNotification(pushNotes: Boolean) {
        viewModelScope.launch {
            // pushNotes is passed as fromPolling, and the foreground flag is always true here.
            fetchNotificationConfig(pushNotes, true)
        }
    }

    fun isNotificationEnabled() : Boolean {
        // True only when the system allows notifications and the push manager's user flag is on.
        return (notificationRepository.areSystemNotificationsEnabled() && uAirship.pushManager.userNotificationsEnabled)
    }

    fun isGameSeriesSubscribed(gameSeries: String) : Boolean  {
        return notificationRepository.isGameSeriesEnabled(gameSeries)
    }

    /**
     * Request for notification permission whether push notification is turned on
     */
    fun requestNotificationPermission() {
        viewModelScope.launch {
            // Set before emitting so the filter on notificationRequestEvent lets this request
            // through.
            permissionRequestPending = true
            // From API 33 the system permission popup is requested. Older versions send the user
            // to the settings screen instead.
            if (isApi33OrLater) {
                _notificationRequestEvent.emit(NotificationRequest.REQUEST_POPUP) // system popup permission request
            } else {
                _notificationRequestEvent.emit(NotificationRequest.SETTING) // permission in settings
            }
        }
    }

    /**
     * Update with the latest game id.
     */
    fun setCurrentGameSeries(gameSeries: String?) {
        viewModelScope.launch {
            // A null id is stored as an empty string. The sections are then refetched with the
            // default arguments, so gameCompletionFlow recomputes against fresh data.
            currentGameSeriesFlow.emit(gameSeries ?: "")
            fetchNotificationConfig()
        }
    }

    fun setPushEnabled(pushNotes: Boolean) {
        // Notifications are turned on only when the caller asks for them and the stored "global"
        // preference is also true. A false in either turns them off.
        uAirship.pushManager.userNotificationsEnabled = pushNotes && notificationRepository.readPreference("global")
    }

    /**
     * Setter for setting text size.
     *
     * @param textSize Text size of articles.
     */
    fun setTextSize(textSize: TextSize) {
        textSizeRepository.setTextSize(textSize)
    }

    /**
     * Setter for setting theme.
     *
     * @param theme New theme.
     */
    fun setTheme(theme: Theme) {
        // Emits true when the new theme differs from readTheme. On the main thread,
        // viewModelScope's immediate dispatcher runs that read before setTheme below stores the
        // new value.
        viewModelScope.launch { _themeChangedFlow.emit(theme != themeRepository.readTheme()) }
        themeRepository.setTheme(theme)
    }

    /**
     * Setter for video autoplay.
     *
     * @param videoAutoPlay  Autoplay setting
     */
    fun setVideoAutoPlay(videoAutoPlay: VideoAutoPlay) {
        videoAutoPlayRepository.setVideoAutoPlay(videoAutoPlay)
    }

    /**
     * Update 360 me ID with updated lotameId and authID.
     */
    fun update360MeId() {
        // A missing LOTAME_ID preference is sent as an empty string.
        analyticsRepository.get360MeId(
            sharedPreferences.getString("LOTAME_ID", "") ?: "",
            authenticationRepository.getUserId().toString()
        )
    }

    fun syncPermissionGranted() {
        viewModelScope.launch {
            // Sync the permission state with the system notification setting.
            val enabled = notificationRepository.areSystemNotificationsEnabled()
            // Updates the gameCompletionFlow input before touching the push flag.
            permissionGrantedState.emit(enabled)
            // Even with the system permission granted, setPushEnabled still needs the "global"
            // preference to enable push.
            if (enabled) setPushEnabled(true)
        }
    }

    fun setNotificationEnabled(isEnable: Boolean) {
        // Uses setValue, so it must be called on the main thread.
        notificationEnabledLiveData.value = isEnable
    }

    fun toggleNotificationSection(section: NotificationSection, isEnable: Boolean) {
        // Ask for the permission when the global section is toggled without system permission
        if (!notificationRepository.areSystemNotificationsEnabled()) {
            // Only the global section triggers the permission request. The section's new state is
            // saved below either way.
            if (section.parentId == "global") requestNotificationPermission()
        }

        viewModelScope.launch {
            notificationRepository.setSectionEnabled(section, isEnable)
        }
    }

    fun toggleNotificationTag(tag: String, isEnable: Boolean) {
        viewModelScope.launch {
            notificationRepository.setChannelEnabled(tag, isEnable)
        }
    }

    /**
     * Clear the selected/saved trending topics and reset onboarding flow
     */
    fun clearSelectedPreferences() {
        viewModelScope.launch {
            // Both calls run in one coroutine, so onboarding is reset only after the topics are
            // cleared.
            trendingTopicsRepo.clearSelectedTopics()
            onBoardingRepository.setSelected(false)
        }
    }

    /**
     * Fetch notification from the repository.
     */
    fun fetchNotificationConfig(
        fromPolling: Boolean = true,
        isFetchFromForeground: Boolean = false
    ) {
        viewModelScope.launch {
            // Collectors of notificationSectionsState see loading first and then the repository's
            // result.
            _notificationSectionsFlow.emit(Resource.loading(null))
            _notificationSectionsFlow.emit(
                notificationRepository.fetchNotifications(fromPolling, isFetchFromForeground)
            )
        }
    }
}
