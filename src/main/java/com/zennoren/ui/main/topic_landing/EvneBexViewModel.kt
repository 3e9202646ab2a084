/*
 * Builds the screen's flows from private trigger flows. A topic key with a flag, a count and a
 * sort filter are combined, and each new combination restarts the EvneBex load, with an optional
 * slug patched into the result. A boolean trigger drives a trending-topics fetch reported as
 * Status values. A Unit trigger restarts the subscription-request load, whose results are split
 * into error, data and nullable-data flows, and the latest data is mirrored into a StateFlow.
 */
package com.zennoren.ui.main.topic_landing

import app.account.SubscriptionRequest
import androidx.lifecycle.ViewModel
import com.zennoren.content.model.EvneBex
import com.zennoren.content.repository.SubscriptionRepository
import com.zennoren.content.repository.TopicRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.ui.main.sort_filter.SortFilter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalCoroutinesApi::class)
class EvneBexViewModel(
    trendingTopicsRepository: TrendingTopicsRepository,
    topicRepository: TopicRepository,
    subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    /**
     * Replay of one lets a late collector of combine still see the last topic; combine emits
     * nothing until both _topic and _sortFilter have emitted once, while _totalCount starts at 0.
     */
    private val _topic = MutableSharedFlow<Pair<String, Boolean>>(replay = 1)

    private val _totalCount = MutableStateFlow(0)

    private val _sortFilter = MutableSharedFlow<SortFilter>(replay = 1)

    private val _slug = MutableStateFlow<String?>(null)

    private val _fetchTrendingTopics = MutableSharedFlow<Boolean>(replay = 1)

    private val _subscriptionRequestTrigger = MutableSharedFlow<Unit>(replay = 1)

    private val _subscriptionRequest = MutableStateFlow<SubscriptionRequest?>(null)

    val subscriptionRequest: StateFlow<SubscriptionRequest?> = _subscriptionRequest

    /**
     * flatMapLatest cancels the previous getEvneBex collection whenever topic, count or filter
     * changes, so only the newest request feeds the result.
     */
    val evneBexFlow: Flow<Resource<EvneBex>> =
        combine(_topic, _totalCount, _sortFilter) { pair: Pair<String, Boolean>, count: Int, filter: SortFilter ->
            Triple(pair, count, filter)
        }.flatMapLatest { (pair, count, filter) ->
            topicRepository.getEvneBex(pair.first, pair.second, count, filter)
        }.combine(_slug) { resource: Resource<EvneBex>, slug: String? ->
            // A known slug overrides the one carried by the loaded topic
            if (slug != null) {
                // When data is null only the outer copy happens, so the slug is dropped rather
                // than failing.
                resource.copy(
                    data = resource.data?.copy(
                        topic = resource.data.topic.copy(
                            slug = slug,
                        ),
                    ),
                )
            } else {
                resource
            }
        }

    val trendingTopicsFlow: Flow<Status> = _fetchTrendingTopics.flatMapLatest { fetch ->
        flow {
            // A false trigger reports SUCCESS without calling the repository.
            if (!fetch) {
                emit(Status.SUCCESS)
                return@flow
            }
            emit(Status.LOADING)
            trendingTopicsRepository.fetchTrendingTopics()
            emit(Status.SUCCESS)
        }.catch {
            emit(Status.ERROR)
        }
    }

    private val subscriptionRequestResourceFlow: Flow<Resource<SubscriptionRequest>> =
        _subscriptionRequestTrigger.flatMapLatest {
            // The upstream is cold, so each collector of the three derived flows runs its own
            // repository load and its own onEach update.
            subscriptionRepository.getSubscriptionRequest().onEach { resource ->
                onSubscriptionRequestLoaded(resource.data)
            }
        }

    val subscriptionRequestErrorFlow: Flow<Event<Throwable>> = subscriptionRequestResourceFlow.mapNotNull { resource ->
        resource.error?.let { Event(it) }
    }

    val subscriptionRequestDataFlow: Flow<SubscriptionRequest> = subscriptionRequestResourceFlow.mapNotNull { resource ->
        resource.data
    }

    /**
     * Unlike subscriptionRequestDataFlow, this keeps emissions whose data is null.
     */
    val subscriptionRequestFlow: Flow<SubscriptionRequest?> = subscriptionRequestResourceFlow.map { resource ->
        resource.data
    }

    private fun onSubscriptionRequestLoaded(subscriptionRequest: SubscriptionRequest?) {
        // A resource without data writes null here, clearing any earlier value.
        _subscriptionRequest.value = subscriptionRequest
    }
}
