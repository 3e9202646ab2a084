/*
 * A no-argument callback that asks the fragment's age-signal ViewModel to fetch data, but only
 * while the network is available.
 */
package com.zennoren.ui

import com.zennoren.connectivity_manager.ConnectivityStatus

class AgeSignalCheck(val fragment: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        // Any other status skips the fetch, and nothing here retries it.
        if (fragment.connectivityManager.status == ConnectivityStatus.NETWORK_AVAILABLE) {
            fragment.ageSignalViewModel.fetchAgeSignalData(
                fragment.requireContext()
            )
        }
    }
}
