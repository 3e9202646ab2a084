/*
 * Emits null into a shared flow of Unit?, suspending as emit does.
 */
package com.zennoren.ui.branded.lifestyle

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<Unit?>.emitNull() {
  emit(null)
}
