/*
 * Maps each Resource holding a subscription list to a pair: the fixed followed flag given at
 * construction, and whether the UUID of the model's topic appears in that list.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStatusCollector(
    private val downstream: FlowCollector<Pair<Boolean, Boolean>>,
    private val model: EvneBexViewModel,
    private val followed: Boolean
) : FlowCollector<Resource<List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription>>> {

    override suspend fun emit(value: Resource<List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription>>) {
        // The result is false when the topic, its UUID or the Resource data is null. For example,
        // a topic UUID of a with subscriptions b and a gives true.
        val uuid = if (model.topic?.uuid != null) {
            value.data?.firstOrNull {
                it.uuid == model.topic?.uuid
            } != null
        } else {
            false
        }
        downstream.emit(followed to uuid)
    }
}
