package logic

import domain.GeoRegionRepository

/**
 * Decides the geo-region query parameter sent to the news hosts. Users inside the geo region get
 * it; for everyone else there is no parameter.
 */
class GeoRegionLogic(private val geoRegionRepository: GeoRegionRepository) {

    fun getGeoRegionParam(): Pair<String, String>? =
        if (geoRegionRepository.isInGeoRegion()) GEO_REGION_PARAM to GEO_REGION_VALUE else null

    suspend fun refresh() {
        geoRegionRepository.refreshCountryCode()
    }

    private companion object {
        private const val GEO_REGION_PARAM = "georegion"
        private const val GEO_REGION_VALUE = "1"
    }
}
