/*
 * Wraps a programme flow so that collecting it yields one SubscriptionRequest per programme that
 * has a uuid, in upstream order.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.model.ComponentProgramme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.account.SubscriptionRequest

internal class SubscriptionRequestFlow(private val flow: Flow<ComponentProgramme>) :
    Flow<SubscriptionRequest> {

    override suspend fun collect(collector: FlowCollector<SubscriptionRequest>) {
        flow.collect(SubscriptionRequestCollector(collector))
    }
}
