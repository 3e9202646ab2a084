/*
 * Lets the user pick interest topics and saves them, turning public method calls into emissions on
 * private shared flows whose pipelines call the repositories and report progress as LiveData.
 * fetchTrendingTopics fires both fetch triggers and clears the local selection, which
 * toggleTopicSelection then rebuilds. saveFollowingTopics turns that selection into a
 * UserInfoResponse; its pipeline updates user info and then fires the subscriptions refresh.
 * updateFollowingTopics reconciles selection flags on the shown topics and sends them to the
 * update pipeline. A shared flow without replay delivers only to collectors present at emit time.
 */
package com.zennoren.ui.main.tab.my_feed.personalize_interests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.topics3.MoreTopicsAdapter.MoreTopics
import app.topics3.OnboardingTopicAdapter.TopicSelection
import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.app_config.AppConfig
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class PersonalizeInterestsViewModel(
    private val trendingTopicsRepo: TrendingTopicsRepository,
    private val onBoardingRepository: OnboardingRepository,
    private val appConfig: AppConfig,
    userInfoRepo: UserInfoRepository,
) : ViewModel() {

    private val trendingTopicsTrigger = MutableSharedFlow<Unit>()
    /**
     * With replay 1 the last trigger is kept, so the eager collector in moreTopicsStatus still
     * receives it if it subscribes after the emit.
     */
    private val moreTopicsTrigger = MutableSharedFlow<Unit>(replay = 1)
    private val followingTopicsFlow = MutableSharedFlow<UserInfoResponse>()
    /**
     * Each toggle publishes this same list instance, not a copy.
     */
    private var selectedTopics: MutableList<TopicSelection> = mutableListOf()
    var selectedTopicsLiveData = MutableLiveData<List<TopicSelection>>()
        private set
    private val interestsUpdateFlow = MutableSharedFlow<List<TopicSelection>>()
    private val subscriptionsRefreshTrigger = MutableSharedFlow<Unit>()

    // Shared eagerly so that every trigger starts a fetch even without observers
    private val trendingTopicsState = trendingTopicsTrigger
        .flatMapLatest {
            flow {
                // Only a Unit status is emitted; the fetched topics come out through
                // trendingTopics below. flatMapLatest cancels a running fetch when a new trigger
                // arrives.
                emit(Resource.loading(null))
                try {
                    trendingTopicsRepo.fetchTrendingTopics()
                    emit(Resource.success(Unit))
                } catch (e: Throwable) {
                    emit(Resource.error(e, null))
                }
            }
        }.shareIn(
            viewModelScope,
            SharingStarted.Eagerly
        )
    /**
     * Each status is wrapped in an Event, and replay 1 hands the latest one to an observer that
     * attaches later.
     */
    val moreTopicsStatus = moreTopicsTrigger
        .flatMapLatest {
            flow {
                try {
                    emit(Resource.loading(null))
                    trendingTopicsRepo.fetchMoreTrendingTopics()
                    emit(Resource.success(Unit))
                } catch (e: Throwable) {
                    emit(Resource.error(e, null))
                }
            }
        }.map { Event(it) }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 1
        ).asLiveData()

    /**
     * The catch sits on the inner flow, so a failed update emits ERROR while later updates keep
     * being handled. Through asLiveData the pipeline runs only while updateStatus is observed.
     */
    val updateStatus = interestsUpdateFlow.flatMapLatest {
        flow {
            emit(Status.LOADING)
            trendingTopicsRepo.updateSelectedTopics(it)
            emit(Status.SUCCESS)
        }.catch {
            emit(Status.ERROR)
        }
    }.asLiveData()

    val trendingTopics = trendingTopicsRepo.trendingTopics.asLiveData()
    val moreTrendingTopics = trendingTopicsRepo.moreTrendingTopics.asLiveData()

    @Suppress("unused")
    val subscriptionStatus = followingTopicsFlow
        .flatMapLatest { response ->
            flow {
                emit(Resource.loading(null))
                // Whatever updateUserInfo returns is emitted between loading and success. The
                // refresh trigger fires only after success has been emitted.
                emit(userInfoRepo.updateUserInfo(response))
                emit(Resource.success(Unit))
                subscriptionsRefreshTrigger.emit(Unit)
            }
        }
        .map { Event(it) }
        .asLiveData()

    @Suppress("unused")
    private val userSubscriptions = subscriptionsRefreshTrigger
        .flatMapLatest {
            // A new refresh cancels collection of the previous subscriptions flow.
            userInfoRepo.fetchSubscriptions()
        }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            replay = 1
        )
        .asLiveData()


    fun toggleTopicSelection(topicItem: TopicSelection) {
        // Membership uses TopicSelection equality, so a second toggle of an equal item removes it.
        if (selectedTopics.contains(topicItem)) {
            selectedTopics.remove(topicItem)
        } else {
            selectedTopics.add(topicItem)
        }

        selectedTopicsLiveData.value = selectedTopics
    }

    fun fetchTrendingTopics() {
        viewModelScope.launch {
            trendingTopicsTrigger.emit(Unit)
            moreTopicsTrigger.emit(Unit)
        }
        // Runs at once, before the launched coroutine emits either trigger.
        selectedTopics.clear()
    }

    fun markMyFeedShown() {
        viewModelScope.launch { appConfig.markMyFeedShown() }
    }

    fun saveFollowingTopics() {
        viewModelScope.launch {
            val subscriptions = selectedTopics
                .filter { it.topic.uuid != null }
                .map {
                    UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                        uuid = it.topic.uuid,
                        type = it.topic.id,
                        isDelete = !it.isSelected, // Invert the value
                        title = it.topic.name,
                    )
                }

            val response = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(subscriptions),
                )
            )

            followingTopicsFlow.emit(response)
        }
    }


    fun updateFollowingTopics(
        trendingTopics: List<TopicSelection>,
        moreTrendingTopics: List<MoreTopics>?,
    ) {
        viewModelScope.launch {
            val onboardTopicSelectionList = trendingTopics.toMutableList()

            val moreTopicSelectionList =
                moreTrendingTopics?.map { moreTopicsItem -> moreTopicsItem.topics }?.flatten()?.toMutableList()

            // The flattened more-topics selections are appended after the trending ones, so one
            // list covers both.
            moreTopicSelectionList?.map { onboardTopicSelectionList.add(it) }

            onboardTopicSelectionList.map { topicSelection ->
                // A selected item stays selected only if it is also in selectedTopics
                if (topicSelection.isSelected) {
                    // Example: an item with uuid a and selectedTopics uuids [b, a] is set false on
                    // b, then true on a, and the loop breaks. If selectedTopics is empty the loop
                    // never runs, so the item stays selected.
                    for (selectedTopic in selectedTopics) {
                        if (selectedTopic.topic.uuid == topicSelection.topic.uuid) {
                            topicSelection.setSelected(true)
                            topicSelection.topic.setSelected(true)
                            break
                        } else {
                            topicSelection.setSelected(false)
                            topicSelection.topic.setSelected(false)
                        }
                    }
                } else {
                    topicSelection.setSelected(false)
                    topicSelection.topic.setSelected(false)
                }
            }
            // All flags are settled before the list is handed to the updateStatus pipeline.
            interestsUpdateFlow.emit(onboardTopicSelectionList)

            // Runs after the emit returns, so the list has been passed to current collectors
            // before onboarding is marked.
            onBoardingRepository.setSelected(true)
        }
    }


}
