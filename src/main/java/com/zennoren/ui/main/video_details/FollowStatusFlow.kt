/*
 * A Flow that, each time it is collected, collects the subscription source and wraps the
 * downstream collector in FollowStatusCollector, so each source update yields one pair of flags.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest
import com.zennoren.account.network.response.UserInfoResponse.Cnarevamp.Subscriptions.Subscription
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStatusFlow(
    private val source: Flow<Resource<List<Subscription>>>,
    private val isFollowing: Boolean,
    private val follow: SubscriptionRequest
) : Flow<Pair<Boolean, Boolean>> {

    /**
     * Nothing runs until collect is called, and isFollowing is fixed at construction, so every
     * pair has the same first value.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        source.collect(
            FollowStatusCollector(collector, isFollowing, follow)
        )
    }
}
