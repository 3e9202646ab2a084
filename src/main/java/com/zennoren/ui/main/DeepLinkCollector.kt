/*
 * Collects deep link and app info pairs from a flow and hands each pair to the fragment's
 * dispatchDeepLink after a 500 ms pause.
 */
package com.zennoren.ui.main

import com.zennoren.model.AppInfo
import app.ui.DeepLinkInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DeepLinkCollector(private val fragment: MainFragment) : FlowCollector<Pair<DeepLinkInfo, AppInfo>> {
    override suspend fun emit(value: Pair<DeepLinkInfo, AppInfo>) {
        handlePair(value)
    }

    private suspend fun handlePair(pair: Pair<DeepLinkInfo, AppInfo>) {
        val (deepLinkInfo, appInfo) = pair

        // Wait briefly before dispatching
        delay(500)

        // Because delay suspends inside emit, the next pair waits until this dispatch ends, and
        // cancelling the collector during the pause drops the pair.
        fragment.apply {
            dispatchDeepLink(deepLinkInfo, appInfo)
        }
    }
}
