/*
 * Turns login checks and topic-follow changes into one shared stream that pairs a first-time flag
 * with user info, and exposes results and one-shot UI signals as Event-wrapped LiveData. A check
 * request is combined with the latest auth state into a logged-in boolean. That boolean is merged
 * with follow-change signals, and each true value restarts a fetch. Successful fetches feed the
 * selected-topics stream. Nothing loads until checkAuthenticationResult or onTopicFollowingChanged
 * is called.
 */
package com.zennoren.ui.main.tab.my_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.search.model.SearchResult
import auth.LoggedInState
import userinfo.UserInfo as MyFeedInfo
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.app_config.AppConfig
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class MyFeedViewModel(
    authenticateRepo: AuthenticationRepository,
    appConfig: AppConfig,
    private val userInfoRepository: UserInfoRepository,
    private val onBoardingRepository: OnboardingRepository,
    trendingTopicsRepo: TrendingTopicsRepository
) : ViewModel() {
    private val trendingTopicsRepository: TrendingTopicsRepository = trendingTopicsRepo
    private val checkAuthenticationSignal = MutableSharedFlow<Unit>()
    /**
     * A replay of 1 keeps the last follow-change signal for any collector that subscribes after it
     * was emitted.
     */
    private val topicFollowingChangedFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val selectedTopicsStatusFlow = MutableSharedFlow<Resource<Unit>>()
    private val firstTimeShowingFlow = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * The repository flow is only collected once authenticationStateFlow subscribes. A replay of 1
     * hands the latest auth state to every later collector.
     */
    private val authenticationResultFlow =
        authenticateRepo.authStateFlow.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // Emits whether the user is logged in each time a check is requested
    private val authenticationStateFlow =
        combine(checkAuthenticationSignal, authenticationResultFlow) { _, authState ->
            authState is LoggedInState
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    /**
     * Only true values trigger a load, so a logged-out result emits nothing and the last loaded
     * data stays. transformLatest cancels a running fetch when a new trigger arrives; for example,
     * two quick follow changes leave only the second fetch running.
     */
    private val myFeedInfoFlow =
        merge(authenticationStateFlow, topicFollowingChangedFlow).filter { it }
            .transformLatest {
                emitAll(
                    combine(
                        appConfig.isFirstTimeShowingMyFeedFlow,
                        userInfoRepository.fetchUserInfo()
                    ) { firstTimeResource, myFeedInfoResource ->
                        when {
                            // When both succeed, a null first-time value defaults to true and null
                            // user info becomes empty lists.
                            firstTimeResource.isSuccess() && myFeedInfoResource.isSuccess() ->
                                Resource.success(
                                    Pair(
                                        firstTimeResource.data ?: true,
                                        myFeedInfoResource.data ?: MyFeedInfo(emptyList(), emptyList())
                                    )
                                )

                            // If both inputs failed, the first-time error is the one reported.
                            firstTimeResource.isError() -> Resource.error(
                                firstTimeResource.error ?: Throwable(), null
                            )

                            // Any other mix, where neither input is an error but they are not both
                            // successes, falls through to the UNKNOWN error below.
                            myFeedInfoResource.isError() -> Resource.error(
                                myFeedInfoResource.error ?: Throwable(), null
                            )

                            else -> Resource.error(
                                Throwable("UNKNOWN"), null
                            )
                        }
                    }
                )
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Each check produces a new Event, even if the logged-in value is unchanged.
     */
    val authenticationResultLiveData =
        authenticationStateFlow.map { Event(it) }.asLiveData()

    /**
     * Only successful loads pass through, so a failed reload does not clear the previously shown
     * subscriptions.
     */
    private val selectedTopicsFlow = myFeedInfoFlow.filter { it.isSuccess() }
        .map { it.data?.second?.subscriptions ?: emptyList() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    /**
     * Identical subscription lists are dropped, so reloading after a follow change that leaves
     * them the same does not post a new Event.
     */
    val selectedTopicsLiveData = selectedTopicsFlow.distinctUntilChanged()
        .map { Event(it) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        .asLiveData()
    private val sharedEventLiveData = MutableLiveData<Event<Unit>>()
    val sharedEventSource: LiveData<Event<Unit>> = sharedEventLiveData

    val selectedTopicsStatusLiveData =
        selectedTopicsStatusFlow.map { Event(it) }.asLiveData()

    val firstTimeShowingLiveData =
        firstTimeShowingFlow.map { Event(it) }.asLiveData()
    private val toastMessageLiveData = MutableLiveData<Event<String>>()
    val toastMessage: LiveData<Event<String>>
        get() = toastMessageLiveData
    private val selectedHitLiveData = MutableLiveData<Event<SearchResult.Hit>>()
    val selectedHit: LiveData<Event<SearchResult.Hit>>
        get() = selectedHitLiveData
    private val navigationLiveData = MutableLiveData<Event<Unit>>()
    val navigationEvent: LiveData<Event<Unit>>
        get() = navigationLiveData
    private val loadingStatusLiveData = MutableLiveData<Event<Boolean>>()
    val loadingStatus: LiveData<Event<Boolean>>
        get() = loadingStatusLiveData


    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun postSelectedHit(hit: SearchResult.Hit) {
        selectedHitLiveData.value = Event(hit)
    }

    fun postNavigationEvent() {
        navigationLiveData.value = Event(Unit)
    }

    /**
     * Reads the stored flag synchronously, not from a flow.
     */
    fun isOnboardingCompleted(): Boolean {
        return onBoardingRepository.isSelected
    }

    /**
     * The true value passes the filter in myFeedInfoFlow and reloads user info without a fresh
     * login check.
     */
    fun onTopicFollowingChanged() {
        viewModelScope.launch {
            topicFollowingChangedFlow.emit(true)
        }
    }

    fun rememberLastForwardedPage(page: Int) {
        trendingTopicsRepository.rememberLastForwardedMyFeedPage(page)
    }

    fun setShowMyFeedOnboarding(showOnboarding: Boolean) {
        onBoardingRepository.setDoLater(showOnboarding)
    }

    /**
     * Both calls run in one coroutine, so topics are cleared before onboarding is marked as not
     * selected.
     */
    fun clearSelectedPreferences() {
        viewModelScope.launch {
            trendingTopicsRepository.clearSelectedTopics()
            onBoardingRepository.setSelected(false)
        }
    }

    fun updateSelectedTopicsStatus() {
        viewModelScope.launch {
            selectedTopicsStatusFlow.emit(Resource.success(Unit))
        }
    }

    /**
     * Each signal makes the combine emit again using the latest cached auth state.
     */
    fun checkAuthenticationResult() {
        viewModelScope.launch {
            checkAuthenticationSignal.emit(Unit)
        }
    }

    fun getLastForwardedPage() = trendingTopicsRepository.getLastForwardedMyFeedPage()
}
