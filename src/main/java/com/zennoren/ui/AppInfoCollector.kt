/*
 * Collects deep-link and app-info pairs from a flow; for each one it brings navigation back to the
 * main fragment, then hands the DeepLinkInfo to the activity's clearPendingDeepLink, ignoring the
 * AppInfo half.
 */
package com.zennoren.ui

import androidx.navigation.findNavController
import app.ui.DeepLinkInfo
import com.zennoren.R
import com.zennoren.model.AppInfo
import kotlinx.coroutines.flow.FlowCollector

class AppInfoCollector(
    private val activity: MainActivity,
) : FlowCollector<Pair<DeepLinkInfo, AppInfo>> {
    override suspend fun emit(value: Pair<DeepLinkInfo, AppInfo>) {
        handleAppInfo(value)
    }

    private suspend fun handleAppInfo(pair: Pair<DeepLinkInfo, AppInfo>) {
        val binding = activity.binding
        val isMainFragment =
            activity.findNavController(binding.fragmentContainer.id).currentDestination?.id ==
                R.id.mainFragment
        // With inclusive false, popBackStack stops at mainFragment and leaves it on top instead of
        // removing it.
        if (!isMainFragment) {
            activity
                .findNavController(binding.fragmentContainer.id)
                .popBackStack(R.id.mainFragment, false)
        }
        val deepLinkInfo = pair.first
        activity.clearPendingDeepLink(deepLinkInfo)
    }
}
