package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * flatMapLatest transform for the follow status.
 * When the flag of the pair is set, the follow list comes from the repository,
 * otherwise a successful empty list is used; the result is mapped with the request and the flag.
 */
class FollowStatusFlatMapLatest(private val viewModel: VideoDetailsViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        // Only the Pair type is checked at runtime; wrong element types fail later, where they are
        // first used.
        val (subscriptionRequest, shouldSubscribe) = value as Pair<SubscriptionRequest, Boolean>
        // When shouldSubscribe is false the repository is never queried; a successful empty list
        // is mapped instead.
        collector.emitAll(
            FollowStatusMapper(
                if (shouldSubscribe) viewModel.userInfoRepository.getFollowList() else flowOf(
                    Resource.success(emptyList())
                ), shouldSubscribe, subscriptionRequest
            )
        )
    }
}
