/*
 * Forwards each upstream network status into the player view model's status flow, turning any
 * value other than Available or Unavailable into Checking.
 */
package com.app.cna.player.ui

import com.app.cna.common.networktracker.NetworkStatus

import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusCollector(private val viewModel: PlayerViewModel) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        if (value == NetworkStatus.Available)
            viewModel._networkStatus.emit(NetworkStatus.Available)
        else if (value == NetworkStatus.Unavailable)
            viewModel._networkStatus.emit(NetworkStatus.Unavailable)
        else
            viewModel._networkStatus.emit(NetworkStatus.Checking)
    }
}
