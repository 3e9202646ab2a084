/*
 * Turns a flow of SubscriptionRequest Resources into a flow of their UUID strings. Emissions whose
 * data or UUID is null are skipped.
 */
package com.zennoren.ui.main.topic_landing

import app.account.SubscriptionRequest
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UuidFlow(
	private val upstream: Flow<Resource<SubscriptionRequest>>,
) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(UuidNotNullCollector(collector))
	}
}
