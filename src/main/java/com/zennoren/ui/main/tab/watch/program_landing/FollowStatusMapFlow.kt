/*
 * Maps each emission of a subscription-list resource to a pair of the fixed following flag and
 * whether the given item's uuid appears in that list.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import app.account.SubscriptionRequest
import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowStatusMapFlow(
    private val upstream: Flow<Resource<List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription>>>,
    private val following: Boolean,
    private val item: SubscriptionRequest
) : Flow<Pair<Boolean, Boolean>>
{
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>)
    {
        // A resource with null data still emits, with the second value false.
        upstream.collect { resource ->
            // true when the item is among the user's subscriptions
            val isSub = resource.data?.any { it.uuid == item.uuid } == true
            collector.emit(following to isSub)
        }
    }
}
