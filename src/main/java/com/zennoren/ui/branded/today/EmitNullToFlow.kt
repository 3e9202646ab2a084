/*
 * Emits null into the shared flow; the value carries no data, only the fact of an emission.
 */
package com.zennoren.ui.branded.today

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<Any?>.emitNullToFlow() {
    this.emit(null)
}
