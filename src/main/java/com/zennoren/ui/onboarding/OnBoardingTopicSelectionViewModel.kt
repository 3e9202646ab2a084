/*
 * Holds the onboarding topic-picking state, which is an in-memory list of chosen topics, the
 * trending and "more" topic lists, and a push of the choice to the user's subscriptions. Loading
 * is driven through shared flows: fetchTrendingTopics emits request types, and each type is
 * filtered into its own repository call, cached with replay of one and exposed as LiveData. The
 * selection list is overwritten by stored selections after refreshTrigger emits, and is toggled by
 * updateSelectedTopics. saveToLocal and saveToRemote read that list only when they run.
 */
package com.zennoren.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.account.SubscriptionRequest
import app.topics3.OnboardingTopicAdapter.TopicSelection

import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.onboarding.repository.OnboardingRepository

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class OnBoardingTopicSelectionViewModel(
    private val trendingTopicsRepository: TrendingTopicsRepository,
    userInfoRepo: UserInfoRepository,
    private val onboardingRepository: OnboardingRepository,
) : ViewModel() {
    private val userInfoRepository = userInfoRepo
    /**
     * Shared by toggles, refreshes and both saves; each stored-selection emission replaces it
     * wholesale, so toggles made before a refresh are discarded.
     */
    private var selectedTopics: MutableList<Topic> = mutableListOf()

    private val selectedTopicsLiveData = MutableLiveData<List<Topic>>()

    // Emitted from outside to (re)load the locally stored topic selection
    val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * flatMapLatest cancels the previous stored-selection query on every new trigger.
     */
    private val selectedTopicsFlow = refreshTrigger.flatMapLatest {
        trendingTopicsRepository.getSelectedTopics()
    }

    /**
     * The overwrite of selectedTopics happens only while this LiveData has an active observer,
     * because asLiveData collects only then.
     */
    val selectedTopicsEvents = selectedTopicsFlow.map {
        selectedTopics = it.toMutableList()
        Event(it)
    }.asLiveData()

    /**
     * Both filters see every emission, so the TRENDING then MORE pair from fetchTrendingTopics
     * starts exactly one call of each kind.
     */
    private val topicTypeRequests = MutableSharedFlow<TopicType>(replay = 1)

    /**
     * Eager sharing keeps collecting without observers and caches the latest result for
     * trendingTopicsLiveData, the combine and statusLiveData.
     */
    private val trendingTopicsResult = topicTypeRequests
        .filter { type -> type == TopicType.TRENDING }
        .flatMapLatest { trendingTopicsRepository.getTrendingTopicsServices() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val moreTopicsResult = topicTypeRequests
        .filter { type -> type == TopicType.MORE }
        .flatMapLatest { trendingTopicsRepository.getMoreTrendingTopicsServices() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Results without data are dropped here, so loading and error states reach the UI only through
     * statusLiveData.
     */
    private val trendingTopicsLiveData = trendingTopicsResult.mapNotNull {
        it.data
    }.filterIsInstance<List<Topic>>().distinctUntilChanged().asLiveData()

    // More topics per category, leaving out those already shown as trending
    private val moreTopicsLiveData = combine(
        moreTopicsResult.mapNotNull { it.data }.filterIsInstance<List<MoreTopic>>(), trendingTopicsResult
    ) { moreTopics, trendingTopics ->
        val trendingTopicIds = trendingTopics.data?.map { it.uuid } ?: emptyList()
        // For example, trending ids {a, b} and category topics [a, c] give [c]; a category left
        // empty is still kept. Nothing is emitted until both sources have emitted once.
        moreTopics.map {
            MoreTopic(
                it.topicCategory, it.topics.filterNot { topic ->
                    trendingTopicIds.contains(topic.uuid)
                }
            )
        }
    }.distinctUntilChanged().asLiveData()

    private val statusLiveData = trendingTopicsResult.map { Pair(it.status, it.error) }.distinctUntilChanged().asLiveData()

    private val syncRequests = MutableSharedFlow<Boolean>()
    /**
     * mapLatest cancels an update still in flight when another save arrives, and the list is read
     * when this block runs. The result is true only if the response data is exactly true.
     */
    private val syncResults = syncRequests.filter { it }.mapLatest {
        val request = selectedTopics.map {
            SubscriptionRequest(
                it.uuid.orEmpty(), it.id, it.name
            )
        }
        userInfoRepository.updateSubscriptionIds(request).data == true
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val syncEventLiveData = syncResults.map { Event(it) }.asLiveData()

    private var selectionPending: Boolean = false

    fun updateSelectedTopics(topic: Topic) {
        // Membership is by id, so a different Topic instance with the same id removes the stored
        // one.
        if (getSelectedTopicIds().contains(topic.id)) {
            val originalTopic = selectedTopics.find { it.id == topic.id }
            originalTopic?.let { selectedTopics.remove(it) }
        } else {
            selectedTopics.add(topic)
        }
        // The same list instance is posted each time.
        selectedTopicsLiveData.value = selectedTopics
    }

    fun getSelectedTopicIds() = selectedTopics.map { it.id }

    fun fetchTrendingTopics() {
        viewModelScope.launch {
            topicTypeRequests.emit(TopicType.TRENDING)
            topicTypeRequests.emit(TopicType.MORE)
        }
    }

    fun getTrendingTopics() = trendingTopicsLiveData

    fun getMoreTopics() = moreTopicsLiveData

    fun getSelectedTopics() = selectedTopicsLiveData

    fun isSelectionPending() = selectionPending

    fun setSelectionPending(pending: Boolean) {
        selectionPending = pending
    }

    fun saveToLocal() {
        // With an empty selection nothing is written, so clearing every topic is not stored
        // locally.
        if (selectedTopics.isNotEmpty()) {
            viewModelScope.launch {
                val list = selectedTopics.map {
                    TopicSelection(it, it.isSelected == true)
                }
                trendingTopicsRepository.updateSelectedTopics(list)
            }
        }
    }

    fun doLater(completedOnboardingFlow: Boolean) {
        onboardingRepository.setDoLater(true)
    }

    fun isFirstLaunch() = onboardingRepository.isFirstLaunch()

    /** Topics were picked, which completes the onboarding (as MyFeedViewModel.isOnboardingCompleted reads it). */
    fun hasCompletedOnboarding() = onboardingRepository.isSelected

    /** Whether the topic picking was opened from the My Feed widget of the home page. */
    private var fromMyFeedWidget = false

    fun isFromMyFeedWidget() = fromMyFeedWidget

    fun setFromMyFeedWidget(fromWidget: Boolean) {
        fromMyFeedWidget = fromWidget
    }

    fun getStatus() = statusLiveData

    fun saveToRemote() {
        // Emitting true is what passes the filter in syncResults.
        if (selectedTopics.isNotEmpty()) {
            viewModelScope.launch {
                syncRequests.emit(true)
            }
        }
    }

    /**
     * A new observer receives the last sync result again, because syncResults replays one value.
     */
    fun getSyncEvent(): LiveData<Event<Boolean>> = syncEventLiveData
}
