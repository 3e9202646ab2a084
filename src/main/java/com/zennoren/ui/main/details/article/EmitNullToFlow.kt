/*
 * Sends a null signal into the shared flow, suspending if its buffer is full.
 */
package com.zennoren.ui.main.details.article

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<Unit?>.emitNullToFlow() {
    emit(null)
}
