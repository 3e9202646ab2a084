/*
 * Collects connectivity statuses from a flow and passes only NETWORK_AVAILABLE on to the
 * activity's connectivity manager helper; every other status is dropped with no effect.
 */
package com.zennoren.ui

import com.zennoren.connectivity_manager.ConnectivityStatus
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityCollector(
    private val activity: MainActivity,
) : FlowCollector<ConnectivityStatus> {
    override suspend fun emit(value: ConnectivityStatus) {
        handleConnectivity(value)
    }

    private suspend fun handleConnectivity(status: ConnectivityStatus) {
        if (status == ConnectivityStatus.NETWORK_AVAILABLE) {
            activity.connectivityManagerHelper.onNetworkAvailable(activity)
        }
    }
}
