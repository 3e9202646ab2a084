package com.zennoren.ui.branded.luxury

import kotlinx.coroutines.flow.MutableSharedFlow

// Emits a null signal into the flow
internal suspend inline fun MutableSharedFlow<Any?>.emitNullValue() {
    // observeFloatingWindow ignores the value; only the emission triggers an update.
    emit(null)
}
