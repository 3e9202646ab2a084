/*
 * Forwards the UUID of each Resource's SubscriptionRequest to the downstream collector.
 */
package com.zennoren.ui.main.topic_landing

import app.account.SubscriptionRequest
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class UuidNotNullCollector(
	private val downstream: FlowCollector<String>,
) : FlowCollector<Resource<SubscriptionRequest>> {

	override suspend fun emit(value: Resource<SubscriptionRequest>) {
		// A null data value or a null uuid emits nothing, so the downstream never receives null.
		value.data?.uuid?.let { downstream.emit(it) }
	}
}
