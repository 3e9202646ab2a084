package com.app.cna.common.networktracker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.app.cna.common.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tracks the internet connection through ConnectivityManager: emits the current state first, then
 * Available or Unavailable as networks come and go, until the collector stops.
 */
class NetworkStatusTrackerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkStatusTracker {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun track(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                trySend(if (isConnected()) NetworkStatus.Available else NetworkStatus.Unavailable)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }
        trySend(if (isConnected()) NetworkStatus.Available else NetworkStatus.Unavailable)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /** Connected as the program's checks count it: the active network has a Wi-Fi, cellular, Ethernet or Bluetooth transport. */
    private fun isConnected(): Boolean = Utils.isNetworkAvailable(context)
}
