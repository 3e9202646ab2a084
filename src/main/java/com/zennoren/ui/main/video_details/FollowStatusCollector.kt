/*
 * Turns each subscription-list update into a pair of the fixed following flag and whether the
 * followed uuid is in that list, then passes it to the downstream collector.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest
import com.zennoren.account.network.response.UserInfoResponse.Cnarevamp.Subscriptions.Subscription
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStatusCollector(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>,
    private val isFollowing: Boolean,
    private val follow: SubscriptionRequest
) : FlowCollector<Resource<List<Subscription>>> {

    override suspend fun emit(value: Resource<List<Subscription>>) {
        // Null data counts as not subscribed, so a false pair is still emitted rather than
        // skipped.
        val status = value.data?.any { it.uuid == follow.uuid } ?: false
        collector.emit(isFollowing to status)
    }
}
