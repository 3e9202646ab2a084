package com.zennoren.cna.screen.signup

import kotlinx.coroutines.delay

/**
 * After 3 seconds, redirect to profile screen
 */
internal suspend fun SignUpFragment.intentToProfileAfterDelay() {
        // If the coroutine is cancelled during the wait, intentToProfile never runs.
        delay(3000L)
        intentToProfile()
}
