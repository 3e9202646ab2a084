/*
 * Converts each programme into a SubscriptionRequest built from its uuid and name, with null as
 * the middle argument, and forwards it.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.model.ComponentProgramme
import kotlinx.coroutines.flow.FlowCollector
import app.account.SubscriptionRequest

internal class SubscriptionRequestCollector(private val collector: FlowCollector<SubscriptionRequest>) :
    FlowCollector<ComponentProgramme> {

    // Программы без uuid пропускаются.
    override suspend fun emit(value: ComponentProgramme) {
        value.uuid?.let {
            // Only reached with a non-null uuid, so the following let always receives a request.
            SubscriptionRequest(it, null, value.name)
        }?.let {
            collector.emit(it)
        }
    }
}
