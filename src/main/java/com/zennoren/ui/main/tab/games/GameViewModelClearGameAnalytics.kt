package com.zennoren.ui.main.tab.games

import kotlinx.coroutines.delay

// Waits for the given time, then resets the flow by emitting null.
internal suspend fun clearGameAnalytics(delayMillis: Long, model: GameViewModel) {
    // If cancelled during the delay, the null is never emitted.
    delay(delayMillis)
    GameViewModel.getDeeplinkRequests(model).emit(value = null)
}
