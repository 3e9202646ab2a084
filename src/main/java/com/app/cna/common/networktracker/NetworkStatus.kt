/*
 * Closed set of connectivity states, including an interim Checking state.
 */
package com.app.cna.common.networktracker

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
    object Checking : NetworkStatus()
}
