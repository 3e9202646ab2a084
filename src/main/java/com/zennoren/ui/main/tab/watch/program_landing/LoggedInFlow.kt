/*
 * Presents an AuthState flow as a Boolean login flow; each collection wraps the downstream
 * collector in LoggedInCollector.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import auth.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInFlow(private val flow: Flow<AuthState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoggedInCollector(collector))
    }
}
