package domain

/**
 * Whether the user is inside the geo region, from the stored or freshly looked-up country code.
 */
interface GeoRegionRepository {
    fun isInGeoRegion(): Boolean

    suspend fun refreshCountryCode()
}
