/*
 * Remote source that suspends until it returns a default GeoLocation.
 */
package source

import location.GeoLocation

interface GeoRegionRemoteDataSource {
    suspend fun getDefaultLocation(): GeoLocation
}
