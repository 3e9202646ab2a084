package com.valnedor.reusablecodes.agesignal.network.provider

import com.valnedor.reusablecodes.agesignal.network.service.LocationRemoteService

/**
 * Thread-safe singleton for [LocationRemoteService]
 */
object LocationRemoteServiceProvider {

    // Create location remote service instance with the location service value
    private val locationRemoteService: LocationRemoteService by lazy {
        // Built on the first getInstance call; lazy is synchronized by default, so all threads
        // share one instance.
        LocationRemoteService(RetrofitProvider.locationService)
    }

    fun getInstance(): LocationRemoteService {
        return locationRemoteService
    }
}
