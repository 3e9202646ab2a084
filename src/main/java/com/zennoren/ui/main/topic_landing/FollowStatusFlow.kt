/*
 * Wraps a flow of subscription Resources so that collectors receive follow-status pairs. Nothing
 * runs until collect is called, and each collection collects the upstream again through a new
 * FollowStatusCollector.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStatusFlow(
    private val upstream: Flow<Resource<List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription>>>,
    private val model: EvneBexViewModel,
    private val followed: Boolean
) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        upstream.collect(FollowStatusCollector(collector, model, followed))
    }
}
