package com.valnedor.reusablecodes.agesignal.network.service

import com.valnedor.reusablecodes.agesignal.network.api.LocationService
import com.valnedor.reusablecodes.agesignal.network.model.APIResult
import com.valnedor.reusablecodes.agesignal.network.model.LocationResponse
import com.valnedor.reusablecodes.agesignal.network.model.UserLocation
import com.valnedor.reusablecodes.agesignal.network.model.emptyUserLocation
import com.valnedor.reusablecodes.agesignal.network.model.toUserLocation
import java.util.concurrent.CancellationException

/**
 * Class to handle the request for Location Remote API access, with all the method
 * created in here and with final return is the domain response model [UserLocation]
 */
class LocationRemoteService(private val locationService: LocationService) {

    /**
     * Only exceptions produce Error; an HTTP error status still comes back as Success with an
     * empty code.
     */
    suspend fun fetchUserLocationResponse(): APIResult<LocationResponse> {

        return try {

            // The response body is ignored; only the headers are read below.
            val response = locationService.fetchUserLocation()
            // A failed status, or a success without the X-Geo-Country header, yields an empty
            // countryCode.
            val locationResponse =
                LocationResponse(countryCode = if (response.isSuccessful) response.headers()["X-Geo-Country"].orEmpty() else "")
            return APIResult.Success(locationResponse)

            // Handle cancellation separately
        } catch (exception: CancellationException) {
            throw exception
        // For all other exceptions (e.g., network failures)
        } catch (exception: Exception) {
            APIResult.Error(message = "Exception error: ${exception.localizedMessage}")
        }
    }

    suspend fun fetchUserLocation(): UserLocation {
        // Every Error becomes an empty location, so a failure looks the same as a missing header.
        return when (val locationApiResult = fetchUserLocationResponse()) {
            is APIResult.Success -> locationApiResult.data.toUserLocation()
            else -> emptyUserLocation()
        }
    }
}
