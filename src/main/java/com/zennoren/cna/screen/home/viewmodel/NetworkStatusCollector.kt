/*
 * Collects network status updates and re-emits them into the view model's _networkStatus flow,
 * passing Available and Unavailable through unchanged and reporting any other status as Checking.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.common.networktracker.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStatusCollector(private val viewModel: HomeFragmentViewModel) :
    FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        when (value) {
            NetworkStatus.Available -> {
                viewModel._networkStatus.emit(NetworkStatus.Available)
            }
            NetworkStatus.Unavailable -> {
                viewModel._networkStatus.emit(NetworkStatus.Unavailable)
            }
            else -> {
                // Every status other than the two above becomes Checking.
                viewModel._networkStatus.emit(NetworkStatus.Checking)
            }
        }
    }
}
