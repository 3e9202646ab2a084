/*
 * Keeps the state of the manage-interests screen. A fetch trigger loads the user's subscriptions
 * and two trending-topic lists. A mutable list of pending toggles becomes either a user-info
 * update or a local topic selection. Each public method launches in viewModelScope and emits into
 * a MutableSharedFlow, and flatMapLatest turns each emission into a short loading/success/error
 * flow, so a newer emission cancels the one still running. None of these triggers replay, so an
 * emission reaches only flows that are collecting at that moment.
 */
package com.zennoren.ui.main.tab.my_feed.manage_interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import selections.SubscriptionSelection

import userinfo.Subscription

import app.topics3.OnboardingTopicAdapter.TopicSelection

/**
 * userInfoRepo is not kept as a field; it is used only inside the flows built in init.
 */
class ManageInterestsViewModel(
    userInfoRepo: UserInfoRepository,
    trendingTopicsRepo: TrendingTopicsRepository
) : ViewModel() {
    private val trendingTopicsRepository: TrendingTopicsRepository
    private val fetchTrigger: MutableSharedFlow<Unit>
    private val selectionTrigger: MutableSharedFlow<List<TopicSelection>>
    /**
     * Shared eagerly with a replay of one, as are trendingTopics and moreTrendingTopics, so
     * combine in subscriptionInfo gets the latest value even when it starts collecting after the
     * fetch has finished.
     */
    private val subscriptions: SharedFlow<Resource<List<Subscription>>>
    /**
     * Pending toggles keyed by subscription uuid. checkButtonState fills it and both save methods
     * read it, but only saveSubscriptionsIntoDB clears it.
     */
    private var selectedTopics = mutableListOf<SubscriptionSelection>()
    private val selectionUpdates: MutableSharedFlow<List<SubscriptionSelection>>
    private val subscriptionUpdates: MutableSharedFlow<UserInfoResponse>

    private val trendingTopics: SharedFlow<List<Topic>>
    private val moreTrendingTopics: SharedFlow<List<Topic>>
    val fetchTrendingTopicStatus : LiveData<Resource<Unit>>
    val subscriptionInfo: LiveData<Resource<Triple<List<Subscription>, List<Topic>, List<Topic>>>>
    val updateSubscriptionsStatus: LiveData<Resource<Boolean>>
    val updateTrendingTopicStatus: LiveData<Resource<Unit>>
    val subscriptionListLiveData: LiveData<Resource<List<SubscriptionSelection>>>

    init {
        trendingTopicsRepository = trendingTopicsRepo
        fetchTrigger = MutableSharedFlow()
        selectionTrigger = MutableSharedFlow()
        selectionUpdates = MutableSharedFlow()

        // fetchTrendingTopics runs only for fetch() calls made while this LiveData has an active
        // observer, because fetchTrigger keeps nothing for late collectors.
        fetchTrendingTopicStatus = fetchTrigger.flatMapLatest {
            flow {
                try {
                    trendingTopicsRepository.fetchTrendingTopics()
                    emit(Resource.success(Unit))
                } catch (e: Throwable) {
                    emit(Resource.error(e, null))
                }
            }
        }.asLiveData()

        // Started eagerly, so this flow and the two below collect fetchTrigger from construction
        // and react to every fetch().
        subscriptions = fetchTrigger.flatMapLatest {
            userInfoRepo.fetchSubscriptions()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        trendingTopics = fetchTrigger.flatMapLatest {
            trendingTopicsRepository.getTrendingTopics()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        moreTrendingTopics = fetchTrigger.flatMapLatest {
            trendingTopicsRepository.getMoreTrendingTopics()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        // combine emits nothing until each of the three flows has emitted once, so until then
        // observers see only the loading value from onStart.
        subscriptionInfo = combine(subscriptions, trendingTopics, moreTrendingTopics) { subscriptionsResource: Resource<List<Subscription>>, topics, moreTopics ->
            if (subscriptionsResource.isError()) {
                return@combine Resource.error(subscriptionsResource.error ?: Exception("UNKNOWN EXCEPTION when fetching subscription."), null)
            }

            // Only an error resource is special-cased. Any other resource whose data is null
            // yields an empty list and is reported as success. Entries with a null uuid are
            // dropped.
            val subscriptions = (subscriptionsResource.data ?: emptyList()).filter { it.uuid != null }
            // Trending topics the user already subscribes to are left out
            val selectedTopicIDs = subscriptions.filter { it.type == 1 }.mapNotNull { it.uuid }
            // Example: type 1 subscriptions with uuids a and b plus trending topics a and c leave
            // only c. moreTopics passes through unfiltered.
            val unselectedTopics = topics.filter { !selectedTopicIDs.contains(it.uuid) }

            return@combine Resource.success(Triple(subscriptions, unselectedTopics, moreTopics))
        }.onStart {
            emit(Resource.loading(null))
        }.asLiveData()

        subscriptionUpdates = MutableSharedFlow()
        // Emits loading, then the Resource returned by updateUserInfo as it is.
        updateSubscriptionsStatus = subscriptionUpdates.flatMapLatest {
            flow {
                emit(Resource.loading(null))
                emit(userInfoRepo.updateUserInfo(it))
            }
        }.asLiveData()

        // The loading value carries Unit, while the error value carries null data.
        updateTrendingTopicStatus = selectionTrigger.flatMapLatest {
            flow {
                try {
                    emit(Resource.loading(Unit))
                    trendingTopicsRepository.updateSelectedTopics(it)
                    emit(Resource.success(Unit))
                } catch (e: Throwable) {
                    emit(Resource.error(e, null))
                }
            }
        }.asLiveData()
        // Echoes the pending list after each toggle, preceded by a loading value.
        subscriptionListLiveData = selectionUpdates.flatMapLatest {
            flow {
                emit(Resource.loading(null))
                emit(Resource.success(it))
            }
        }.asLiveData()
    }

    /**
     * Every eagerly shared flow restarts its repository call, since flatMapLatest cancels the
     * previous one.
     */
    fun fetch() {
        viewModelScope.launch {
            fetchTrigger.emit(Unit)
        }
    }

    fun saveSubscriptions() {
        viewModelScope.launch {
            val subscriptions: MutableList<UserInfoResponse.Cnarevamp.Subscriptions.Subscription> = mutableListOf()

            // Unselected topics are sent as deleted subscriptions
            val originalSubscriptions = selectedTopics.filter { it.subscription.type == 1 && !it.selected }.map {
                UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                    uuid = it.subscription.uuid,
                    entityId = it.subscription.id,
                    isDeleted = true,
                    name = it.subscription.name
                )
            }

            // Selected type 1 entries go first, and deselected ones are appended after them,
            // marked isDeleted.
            subscriptions.addAll(selectedTopics.filter { it.subscription.type == 1 && it.selected }
                .map { it.toSubscription() })
            subscriptions.addAll(originalSubscriptions)

            // Types map to the request as 1 to topics, 2 to authors, 3 to videoPrograms and 4 to
            // audioPrograms. Any other type is left out.
            val programmes = selectedTopics.filter { it.subscription.type == 4 }
                .map { it.toSubscription() }

            val  showsAndEpisodes = selectedTopics.filter { it.subscription.type == 3 }
                .map { it.toSubscription() }

            val  channels = selectedTopics.filter { it.subscription.type == 2 }
                .map { it.toSubscription() }

            val userInfoRequest = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        topics = subscriptions,
                        authors = channels,
                        videoPrograms = showsAndEpisodes,
                        audioPrograms = programmes
                    )
                )
            )

            // Drives updateSubscriptionsStatus. selectedTopics is not cleared here, so a later
            // call sends the same changes again.
            subscriptionUpdates.emit(userInfoRequest)
        }
    }

    fun saveSubscriptionsIntoDB() {
        viewModelScope.launch {
            // Every pending entry, whatever its subscription type, is sent as a Topic carrying its
            // selected flag.
            val selected = selectedTopics.map {
                TopicSelection(
                    topic = it.toSelectedTopic(),
                    isSelected = it.selected
                )
            }
            selectionTrigger.emit(selected)
            // selected is a new list built by map, so clearing afterwards does not empty what was
            // emitted.
            selectedTopics.clear()
        }
    }

    // Toggles an item in the pending selection: removed if already there, added otherwise
    fun checkButtonState(data: SubscriptionSelection?, topic: TopicSelection?) {
        // Example: with pending uuids a and b, passing data with uuid b leaves only a. Passing it
        // again adds it back at the end.
        viewModelScope.launch {
            data?.let { selectedData ->
                val selectedIds = selectedTopics.map { it.subscription.uuid }
                if (selectedIds.contains(selectedData.subscription.uuid)) {
                    selectedTopics.removeAt(selectedIds.indexOf(selectedData.subscription.uuid))
                } else {
                    selectedTopics.add(selectedData)
                }
            }
            // selectedIds is rebuilt after the data step, so one call can toggle both arguments.
            topic?.let { selectedTopic ->
                val selectedIds = selectedTopics.map { it.subscription.uuid }
                // A topic becomes a type 1 subscription. It is marked deleted
                // exactly when it is not selected.
                val topic =  SubscriptionSelection(
                    subscription = Subscription(
                        uuid = selectedTopic.topic.uuid,
                        id = selectedTopic.topic.id,
                        isDeleted = !selectedTopic.isSelected,
                        name = selectedTopic.topic.name,
                        type = 1,
                        createdDate = null,
                        modifiedDate = null
                    ),
                    selected = selectedTopic.isSelected
                )
                // A second toggle of the same uuid removes the entry rather than storing the new
                // isSelected value. The list therefore holds only the uuids toggled an odd number
                // of times.
                if (selectedIds.contains(topic.subscription.uuid)) {
                    selectedTopics.removeAt(selectedIds.indexOf(topic.subscription.uuid))
                } else {
                    selectedTopics.add(topic)
                }
            }
            // Emits the selectedTopics list itself, without copying it first.
            selectionUpdates.emit(selectedTopics)
        }
    }

    /**
     * isDeleted is the inverse of the pending selected flag, so a deselected entry is sent as a
     * deletion.
     */
    private fun SubscriptionSelection.toSubscription(): UserInfoResponse.Cnarevamp.Subscriptions.Subscription {
        return UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
            uuid = subscription.uuid,
            entityId = subscription.id,
            isDeleted = !this.selected,
            name = subscription.name
        )
    }

    /**
     * A null id becomes an empty string, and the result is always marked selected.
     */
    fun Subscription.toTopic(): Topic {
        return Topic(id.orEmpty(), name, null, uuid, null, isSelected = true)
    }

    /**
     * Works like toTopic but keeps the pending selected flag instead of always true.
     */
    private fun SubscriptionSelection.toSelectedTopic(): Topic {
        return Topic(subscription.id.orEmpty(), subscription.name, null, subscription.uuid, null, isSelected = selected)
    }
}
