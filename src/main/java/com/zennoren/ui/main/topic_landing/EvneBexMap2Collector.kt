/*
 * Maps each AuthState to a Boolean and emits one flag per incoming state.
 */
package com.zennoren.ui.main.topic_landing

import auth.AuthState
import auth.LoggedInState
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap2Collector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        // True only for LoggedInState; any other AuthState yields false.
        val b = value is LoggedInState
        downstream.emit(b)
    }
}
