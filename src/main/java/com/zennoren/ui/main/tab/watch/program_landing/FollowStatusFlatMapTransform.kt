/*
 * Builds a follow-status stream for one subscription request. Logged-in users get their followed
 * programs from the view model's repository, while others get a single empty success. Both
 * branches pass through followStatusMapper, which also receives the login flag and the request,
 * before reaching the collector.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.account.SubscriptionRequest
import kotlin.Pair

/**
 * Используется внутри flatMapLatest: выдаёт состояние подписки на программу.
 */

internal class FollowStatusFlatMapTransform(private val model: WatchProgramLandingViewModel) :
    suspend (FlowCollector<Any?>, Pair<SubscriptionRequest, Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<SubscriptionRequest, Boolean>) {
        // The destructured request shadows the pair parameter, so from here on value is the
        // SubscriptionRequest.
        val (value, isLoggedIn) = value
        (if (isLoggedIn) {
            model.followRepository.getFollowedPrograms()
        } else {
            // When logged out, exactly one item is emitted, so the status is mapped once against
            // an empty followed list.
            flowOf(Resource.success(emptyList()))
        }).map(followStatusMapper(isLoggedIn, value))
            .apply {
                collector.emitAll(this)
            }
    }
}
