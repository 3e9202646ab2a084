package com.zennoren.connectivity_manager

/** Whether a network with internet access is available. */
enum class ConnectivityStatus {
    NETWORK_AVAILABLE,
    NETWORK_LOST
}
