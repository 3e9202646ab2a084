/*
 * Drives a topic landing screen from replaying shared flows that the screen's setters feed. Topic
 * id, page and sort filter together start a repository page load, which is then stamped with the
 * latest CMS keyword, while a trending flag decides whether trending topics are fetched remotely.
 * Topic details loaded for the same id back the follow actions and the follow state. That state is
 * recomputed on refresh, advertisement or auth emissions and is overridden by successful add or
 * remove results. Page content waits until setTopicId, a page setter, setSortFilter and
 * setCmsKeyword have each emitted at least once.
 */
package com.zennoren.ui.main.topic_landing

import app.account.SubscriptionRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.model.EvneBex
import com.zennoren.content.repository.EvneBexRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.ui.main.sort_filter.SortFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.settings2.TextSizeSettings
import app.topics.GraphicalTopic
import auth.LoggedInState

open class EvneBexViewModel(private val evneBexRepository: EvneBexRepository,
                            trendingTopicsRepository: TrendingTopicsRepository,
                            authenticationRepository: AuthenticationRepository,
                            private val userInfoRepository: UserInfoRepository,
                            textSizeRepository: TextSizeSettings,
                            private val kmpAnalyticsManager: KMPAnalyticsManager) :
        ViewModel() {

    /**
     * Mirrors the last page sent to pageIndexFlow so fetchData can re-emit it; setSortFilter
     * resets it to 0.
     */
    private var pageIndex = 0

    // Topic currently shown; used by the follow / unfollow actions
    private var topic: SubscriptionRequest? = null

    /**
     * Replay 1 lets combine and flatMapLatest subscribers that start later still see the latest
     * value; only the id half of the pair is read in this class.
     */
    private val topicIdFlow = MutableSharedFlow<Pair<String, Boolean>>(replay = 1)
    private val pageIndexFlow = MutableSharedFlow<Int>(replay = 1)
    private val sortFilterFlow = MutableSharedFlow<SortFilter>(replay = 1)
    private val cmsKeywordFlow = MutableSharedFlow<String?>(replay = 1)
    private val needToFetchTrendingFlow = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * When the flag is false, SUCCESS is reported without a remote call; a new flag value cancels
     * any remote fetch still running.
     */
    private val trendingStatus: SharedFlow<Status> =
            needToFetchTrendingFlow.flatMapLatest { needToFetch ->
                if (needToFetch) trendingTopicsRepository.getRemoteTrendingTopics().map { it.status } else flowOf(Status.SUCCESS)
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Any new topic, page or filter cancels the previous load. Each resource waits for a keyword
     * and is re-emitted when the keyword changes. Errors are posted to errorSource as a side
     * effect, and the flow starts only when first collected.
     */
    private val evneBexFlow: SharedFlow<Resource<EvneBex>> =
            combine(topicIdFlow, pageIndexFlow, sortFilterFlow) { topicId,
                                                                  page,
                                                                  sortFilter ->
                Triple(topicId, page, sortFilter)
            }.flatMapLatest { (topicId, page, sortFilter) ->
                evneBexRepository.getEvneBex(topicId.first, false, page, sortFilter)
            }.combine(cmsKeywordFlow) { resource, cmsKeyword ->
                // The topic carries the page's CMS keyword (its ads' targeting).
                resource.copy(data = resource.data?.let { it.copy(topic = it.topic.copy(cmsKeyword = cmsKeyword)) })
            }.map { resource ->
                resource.error?.let { errorSource.postValue(it) }
                resource
            }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * A loading page wins; otherwise the trending status is shown, so a SUCCESS page with a failed
     * trending fetch reports that failure.
     */
    val loadingStatus: LiveData<Status> = combine(evneBexFlow, trendingStatus) { evneBex,
                                                                                     trending ->
        if (evneBex.status == Status.LOADING) Status.LOADING else trending
    }.asLiveData()

    private val errorSource = MutableLiveData<Throwable>()
    /**
     * Each throwable posted from the page flow reaches observers wrapped in an Event.
     */
    val errorEvents: LiveData<Event<Throwable>> = errorSource.map {
        Event(it)
    }

    /**
     * followStatusFlow combines this, so follow status stays unknown until fetchData or an
     * advertisement emission fires once.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Every emitted resource overwrites topic, so a resource without data clears it and follow
     * actions then do nothing.
     */
    private val topicFollowResource: SharedFlow<Resource<SubscriptionRequest>> =
            topicIdFlow.flatMapLatest { (topicId, _) ->
                evneBexRepository.getTopicDetails(topicId).onEach { topic = it.data }
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Only when the analytics manager supplies a flow, each of its emissions re-triggers the
     * follow-status check.
     */
    init {
        val advertisementFlow = kmpAnalyticsManager.getAdvertisementFlow()
                ?.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        if (advertisementFlow != null) {
            viewModelScope.launch {
                advertisementFlow.collect {
                    refreshTrigger.emit(Unit)
                }
            }
        }
    }

    /**
     * Only resources that carry an error produce an event; successful loads are dropped here.
     */
    val followErrorEvents: LiveData<Event<Throwable>> = topicFollowResource.mapNotNull { resource ->
        resource.error?.let { Event(it) }
    }.asLiveData()
    private val followedTopic: LiveData<SubscriptionRequest> = topicFollowResource.mapNotNull { it.data }.asLiveData()

    /**
     * Has no replay, so a request emitted while nothing collects it is lost; followButtonStateFlow
     * collects both result flows eagerly from construction.
     */
    private val followChanges = MutableSharedFlow<Boolean>()
    /**
     * A newer add request cancels one still in flight. With no topic loaded, the null result is
     * filtered out and no event fires; otherwise the result is true only when the repository data
     * is exactly true.
     */
    private val _addFollowResultFlow: SharedFlow<Boolean> = followChanges.filter { it }
            .mapLatest {
                val currentTopic = topic ?: return@mapLatest null
                userInfoRepository.addFollowedTopic(currentTopic).data == true
            }.filterNotNull()
            .shareIn(viewModelScope, SharingStarted.Lazily)
    val addFollowEvent: LiveData<Event<Boolean>> = _addFollowResultFlow.asLiveData().map {
        Event(it)
    }
    /**
     * Mirrors the add flow for false requests and calls removeFollowedTopic instead.
     */
    private val _removeFollowResultFlow: SharedFlow<Boolean> = followChanges.filter { !it }
            .mapLatest {
                val currentTopic = topic ?: return@mapLatest null
                userInfoRepository.removeFollowedTopic(currentTopic).data == true
            }.filterNotNull()
            .shareIn(viewModelScope, SharingStarted.Lazily)
    val removeFollowEvent: LiveData<Event<Boolean>> = _removeFollowResultFlow.asLiveData().map {
        Event(it)
    }

    /**
     * Kept eager with replay 1 so followStatusFlow always has a current login flag to combine.
     */
    private val authState: SharedFlow<Boolean> = authenticationRepository.authStateFlow
            .map {
                // Logged in means a signed-in profile is present.
                it is LoggedInState
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Pair of (is followed, is logged in)
    private val followStatusFlow: SharedFlow<Pair<Boolean, Boolean>> =
            combine(refreshTrigger, authState) { _, isLoggedIn ->
                isLoggedIn
            }.flatMapLatest { isLoggedIn ->
                topicFollowResource.map { resource ->
                    val currentTopic = resource.data
                    (isLoggedIn && currentTopic != null && userInfoRepository.fetchFollowedTopics().first().data.orEmpty().any { it.uuid == currentTopic.uuid }) to isLoggedIn
                }
            }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Shows the latest of the computed status and successful follow changes. The computed status
     * is (false, false) when logged out, and otherwise compares uuids against the first
     * followed-topics result. A successful add gives (true, true) and a successful remove gives
     * (false, true), while failed changes emit nothing, so the button keeps its previous state.
     */
    private val followButtonStateFlow: SharedFlow<Pair<Boolean, Boolean>> = merge(
            followStatusFlow,
            _addFollowResultFlow.filter { it }.map { true to true },
            _removeFollowResultFlow.filter { it }.map { false to true }
    ).shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    val followButtonState: LiveData<Pair<Boolean, Boolean>> = followButtonStateFlow.asLiveData()

    /**
     * Emits only after all five sources have produced a value, then rebuilds on any change, such
     * as a text-size update.
     */
    val data: LiveData<GraphicalTopic> = combine(
            followButtonStateFlow.map { it.first },
            evneBexFlow.map { it.data }.filterNotNull(),
            trendingTopicsRepository.getTrendingTopics(),
            topicFollowResource.map { it.data }.filterNotNull(),
            textSizeRepository.textSizeFlow) { isFollowed, evneBex, trendingTopics, followTopic, textSize ->
        GraphicalTopic(isFollowed, evneBex, trendingTopics, followTopic, textSize)
    }.asLiveData()


    fun setPageIndex(index: Int) {
        pageIndex = index
        viewModelScope.launch {
            pageIndexFlow.emit(index)
        }
    }
    /**
     * The filter is emitted before page 0, so a load may briefly start with the old page;
     * flatMapLatest cancels it when page 0 arrives.
     */
    fun setSortFilter(sortFilter: SortFilter) {
        pageIndex = 0
        viewModelScope.launch {
            sortFilterFlow.emit(sortFilter)
            // A new filter starts from the first page, as search results do.
            pageIndexFlow.emit(0)
        }
    }

    fun setTopicId(id: String, isFollowed: Boolean) {
        viewModelScope.launch {
            topicIdFlow.emit(id to isFollowed)
        }
    }

    /**
     * clearFilter takes precedence: ("x", true) emits null, ("x", false) emits "x", and (null,
     * false) emits the fixed default keyword.
     */
    fun setCmsKeyword(query: String?, clearFilter: Boolean = false) {
        viewModelScope.launch {
            cmsKeywordFlow.emit(
                    if (clearFilter) null else query?: "NA,cat:NA"
            )
        }
    }

    fun setNeedToFetchTrending(value: Boolean) {
        viewModelScope.launch {
            needToFetchTrendingFlow.emit(value)
        }
    }

    /**
     * The result arrives later through addFollowEvent and followButtonState, not through a return
     * value.
     */
    fun addFollowedTopic() {
        viewModelScope.launch {
            followChanges.emit(true)
        }
    }

    fun removeFollowedTopic() {
        viewModelScope.launch {
            followChanges.emit(false)
        }
    }

    /**
     * MutableSharedFlow does not skip equal values, so re-emitting the same page restarts the page
     * load, and the refresh trigger recomputes the follow status.
     */
    fun fetchData() {
        setPageIndex(pageIndex)
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }
}
