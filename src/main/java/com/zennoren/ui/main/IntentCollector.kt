/*
 * Forwards every intent emitted by a flow straight to the fragment's dispatchIntent, with no delay
 * or filtering.
 */
package com.zennoren.ui.main

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class IntentCollector(private val fragment: MainFragment) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        handleIntent(value)
    }

    private fun handleIntent(intent: Intent) {
        fragment.apply {
            dispatchIntent(intent)
        }
    }
}
