/*
 * Resolves and caches a country code to answer whether the app is in a geo region.
 * refreshCountryCode asks the remote source, then stores a valid code both in settings and in
 * memory. isInGeoRegion reads the in-memory region, loading it from settings on first use.
 * Singapore is used whenever no valid code exists, and that fallback is never written to settings.
 */
package sg.valnedor.georegion.data.repository

import domain.GeoRegionRepository
import kotlin.coroutines.cancellation.CancellationException
import logging.SharedLogger
import preferences.Settings
import region.GeoRegion
import source.GeoRegionRemoteDataSource

class GeoRegionRepositoryImpl(
    private val geoRegionRemoteDataSource: GeoRegionRemoteDataSource,
    private val settings: Settings,
) : GeoRegionRepository {
    /**
     * Null until the first isInGeoRegion or refreshCountryCode call fills it; a refresh overwrites
     * whatever was loaded earlier.
     */
    private var cachedRegion: GeoRegion? = null

    override fun isInGeoRegion(): Boolean {
        // Any exception from loading the region or from its own check is logged and reported as
        // false.
        return runCatching { getCachedGeoRegion().isInGeoRegion() }
            .onFailure { error ->
                SharedLogger.error("Unable to resolve geo region state: ${error.message}")
            }
            .getOrDefault(false)
    }

    override suspend fun refreshCountryCode() {
        val countryCode = fetchCountryCode()
        if (countryCode != null) {
            settings.putString(GEO_COUNTRY_CODE_KEY, countryCode)
            cachedRegion = GeoRegion(countryCode)
        } else {
            // Lookup failed: fall back to Singapore without persisting it
            cachedRegion = GeoRegion(SINGAPORE_COUNTRY_CODE)
        }
    }

    private suspend fun fetchCountryCode(): String? {
        return try {
            val location = geoRegionRemoteDataSource.getDefaultLocation()
            // Only 2xx statuses are parsed, so a 304 or 500 is logged and yields null.
            if (location.statusCode in 200..299) {
                parseCountryCode(location.countryCode)
            } else {
                SharedLogger.error("Geo region lookup failed with HTTP ${location.statusCode}")
                null
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            SharedLogger.error("Geo region lookup failed: ${error.message}")
            null
        }
    }

    /**
     * Returns whatever countryCode GeoRegion keeps for the raw header value; a null here sends
     * refreshCountryCode to the Singapore fallback.
     */
    private fun parseCountryCode(countryCode: String?): String? {
        return GeoRegion(countryCode).countryCode
    }

    private fun getCachedGeoRegion(): GeoRegion {
        return cachedRegion ?: loadCachedGeoRegion().also { cachedRegion = it }
    }

    /**
     * Uses the stored code if GeoRegion keeps it non-null; a missing key or a code it drops gives
     * Singapore.
     */
    private fun loadCachedGeoRegion(): GeoRegion {
        val region = GeoRegion(settings.getString(GEO_COUNTRY_CODE_KEY))
        if (region.countryCode != null) {
            return region
        }
        // No valid stored country code: default to Singapore
        return GeoRegion(SINGAPORE_COUNTRY_CODE)
    }

    private companion object {
        private const val GEO_COUNTRY_CODE_KEY = "geo_country_code"
        private const val SINGAPORE_COUNTRY_CODE = "SG"
    }
}
