/*
 * Adapts an AuthState collector into a Boolean one, sending true only for LoggedInState and false
 * for every other state.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import auth.AuthState
import auth.LoggedInState
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) {
        collector.emit(value is LoggedInState)
    }
}
