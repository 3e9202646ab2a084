/*
 * Ignores every emitted value, so collecting with it only runs the flow.
 */
package com.zennoren.ui.main.tab.menu

import kotlinx.coroutines.flow.FlowCollector

object UnitFlowCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { }
}
