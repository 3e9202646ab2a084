/*
 * For each deep-link and app-info pair collected from a flow, hands the DeepLinkInfo to the
 * activity's clearPendingDeepLink; AppInfo is ignored and navigation stays unchanged.
 */
package com.zennoren.ui

import app.ui.DeepLinkInfo
import com.zennoren.model.AppInfo
import kotlinx.coroutines.flow.FlowCollector

class ShellAppInfoCollector(
    private val activity: MainActivity,
) : FlowCollector<Pair<DeepLinkInfo, AppInfo>> {
    override suspend fun emit(value: Pair<DeepLinkInfo, AppInfo>) {
        handleShellAppInfo(value)
    }

    private suspend fun handleShellAppInfo(pair: Pair<DeepLinkInfo, AppInfo>) {
        val nonNullArgs = pair.first
        activity.clearPendingDeepLink(nonNullArgs)
    }
}
