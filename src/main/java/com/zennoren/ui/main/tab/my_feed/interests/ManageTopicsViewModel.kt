/*
 * Loads the user's followed topics, the trending topics and the "more topics" categories each time
 * fetchData is called, and exposes them as LiveData. All three fetches start from one shared
 * trigger, and each result is shared eagerly so that the derived streams reuse a single upstream
 * request. Trending and more topics are filtered so that topics the user already follows are not
 * offered again. More topics also drop anything that is already trending. A combined loading state
 * reports progress or errors for the two remote topic requests.
 */
package com.zennoren.ui.main.tab.my_feed.interests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import userinfo.Subscription
import java.time.Instant
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ManageTopicsViewModel(
        private val userInfoRepository: UserInfoRepository,
        private val trendingTopicsRepository: TrendingTopicsRepository
) : ViewModel() {

    /**
     * Each emission restarts all three fetches. Because of flatMapLatest, a fetch still in flight
     * is cancelled when a new trigger arrives.
     */
    private val fetchTrigger = MutableSharedFlow<Unit>()

    /**
     * Only successful results that carry data get through. A loading or error result therefore
     * never replaces the last sorted list.
     */
    private val followedTopics = fetchTrigger
            .flatMapLatest { userInfoRepository.fetchSubscriptions() }
            .filter { it.isSuccess() }
            .mapNotNull { it.data }
            .map { topics ->
                topics.sortedWith(PublishedDateComparator())
            }
            .shareIn(viewModelScope, started = SharingStarted.Eagerly)

    val followedTopicsData = followedTopics.asLiveData()

    private val trendingTopics = fetchTrigger
            .flatMapLatest { trendingTopicsRepository.getRemoteTrendingTopics() }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Removes followed topics from the trending list by uuid. The combine emits nothing until both
     * streams have produced a value, and it yields null when the trending data is null.
     */
    val trendingTopicsData = combine(
            trendingTopics
                    .filter { it.isSuccess() }
                    .map { it.data },
            followedTopics,
            transform = { trendingTopics, followedTopics ->
                val followedTopicIds = followedTopics.map { it.uuid }
                trendingTopics?.filter { it.uuid !in followedTopicIds }
            }
    ).asLiveData()

    private val moreTopics = fetchTrigger
            .flatMapLatest { trendingTopicsRepository.getRemoteMoreTopics() }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Works in two passes. The inner combine strips followed topics and drops categories that
     * become empty. The outer one then strips trending topics. For example, a category holding A
     * and B, where A is followed and B is trending, disappears entirely.
     */
    val moreTopicsData = combine(
            combine(
                    moreTopics
                            .filter { it.isSuccess() }
                            .map { it.data },
                    followedTopics,
                    transform = { moreTopics, followedTopics ->
                        val followedTopicIds = followedTopics.map { it.uuid }
                        moreTopics?.map { moreTopic ->
                            val updatedTopics = moreTopic.topics.filter { it.uuid !in followedTopicIds }
                            MoreTopic(moreTopic.topicCategory, updatedTopics)
                        }?.filter { it.topics.isNotEmpty() }
                    }
            ),
            trendingTopics,
            transform = { moreTopics, trendingTopics ->
                val trendingTopicIds = trendingTopics.data?.map { it.uuid }.orEmpty()
                moreTopics?.mapNotNull { item ->
                    val updatedList = item.topics.filter { it.uuid !in trendingTopicIds }
                    if (updatedList.isNotEmpty()) MoreTopic(
                            item.topicCategory,
                            updatedList
                    ) else null
                }
            }
    ).asLiveData()

    val loading = combine(
            moreTopics,
            trendingTopics,
            transform = { moreTopics, trendingTopics ->
                when {
                    // Loading takes priority, so an error from one request stays hidden while the
                    // other is still loading.
                    moreTopics.isLoading() || trendingTopics.isLoading() -> {
                        Resource.loading(null)
                    }
                    moreTopics.isError() || trendingTopics.isError() -> {
                        // The more-topics error is preferred. The generic exception is used only
                        // when neither resource carries an error.
                        val error = moreTopics.error
                            ?: trendingTopics.error
                            ?: CnaNetworkException("Unknown error occurred!")
                        Resource.error(error, null)
                    }
                    else -> Resource.success(Unit)
                }
            }
    ).asLiveData()

    fun fetchData() {
        // Emitting on a shared flow suspends, so it runs in a coroutine tied to the ViewModel's
        // lifetime.
        viewModelScope.launch {
            fetchTrigger.emit(Unit)
        }
    }

    // Orders subscriptions newest first; entries without a date compare as null.
    private class PublishedDateComparator : Comparator<Subscription> {
        override fun compare(o1: Subscription?, o2: Subscription?): Int {
            // A created date that is missing or fails to parse becomes null rather than throwing.
            val date1 = o1?.createdDate?.let { runCatching { Instant.parse(it) }.getOrNull() }
            val date2 = o2?.createdDate?.let { runCatching { Instant.parse(it) }.getOrNull() }
            // The arguments are swapped to get descending order. A 2021 date against a 2020 date
            // returns a positive value, which puts the 2021 entry first. compareValues treats null
            // as smallest, so undated entries end up last.
            return compareValues(date2, date1)
        }
    }
}
