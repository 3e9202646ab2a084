/*
 * Turns each received auth state into a logged-in flag for the wrapped collector.
 */
package com.zennoren.ui.main.video_details

import auth.AuthState
import auth.LoggedInState
import kotlinx.coroutines.flow.FlowCollector

class AssetCheckMapper<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other AuthState gives false.
        collector.emit((value as AuthState) is LoggedInState)
    }
}
