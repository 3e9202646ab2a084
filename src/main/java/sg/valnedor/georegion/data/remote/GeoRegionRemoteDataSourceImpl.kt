/*
 * Fetches a fixed default-location JSON resource and turns the response into a GeoLocation from
 * its HTTP status and country header.
 */
package sg.valnedor.georegion.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import location.GeoLocation
import source.GeoRegionRemoteDataSource

class GeoRegionRemoteDataSourceImpl(
    private val httpClient: HttpClient
) : GeoRegionRemoteDataSource {

    override suspend fun getDefaultLocation(): GeoLocation {
        val response: HttpResponse = httpClient.get {
            url("https://content.example/mobileapp/location_default.json")
        }
        // The response body is never read; the country comes only from the X-Geo-Country header,
        // which may be absent and then gives null.
        return GeoLocation(
            statusCode = response.status.value,
            countryCode = response.headers["X-Geo-Country"]
        )
    }
}
