/*
 * Tracks whether a Wi-Fi or cellular network with internet is available through a system network
 * callback. Each availability change is written to status and emitted on statusFlow, so callers
 * can either read the field or collect the flow. Changes arrive only between register() and
 * unregister(), and both calls use the same callback instance.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.zennoren.connectivity_manager.ConnectivityStatus
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Detects connectivity status
 * */
class ConnectivityMonitor(private val context: Context) {

    /**
     * A replay of 1 gives each new collector the latest status. Before the first callback the
     * replay cache is empty, so collectors receive nothing yet.
     */
    val statusFlow = MutableSharedFlow<ConnectivityStatus>(replay = 1)

    /**
     * Stays NETWORK_LOST until the first callback after register().
     */
    var status = ConnectivityStatus.NETWORK_LOST

    /**
     * Matches networks that offer internet over Wi-Fi or cellular, with the two transport types as
     * alternatives. It is built on the first register().
     */
    val networkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    }

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                status = ConnectivityStatus.NETWORK_AVAILABLE
                statusFlow.tryEmit(status)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // The result is currently not used
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            }

            // Losing any one matching network sets LOST, whatever other networks remain.
            override fun onLost(network: Network) {
                super.onLost(network)
                status = ConnectivityStatus.NETWORK_LOST
                statusFlow.tryEmit(status)
            }
        }

    fun register() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun unregister() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }
}
