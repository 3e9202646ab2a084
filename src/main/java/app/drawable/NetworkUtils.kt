/*
 * Answers connectivity questions from the capabilities of the currently active network, looked up
 * afresh on every call.
 */
package app.drawable

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Connection checks of the download views. */
object NetworkUtils {

    /**
     * Null when the service is missing or no network is active; both checks then return false.
     */
    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.getNetworkCapabilities(cm.activeNetwork)
    }

    fun isConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isOnWifi(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
