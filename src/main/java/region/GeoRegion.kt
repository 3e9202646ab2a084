package region

/**
 * A country code as the geo-ip lookup reports it. Anything that is not two letters is taken as
 * unknown, so [countryCode] is null for it.
 */
class GeoRegion(countryCode: String?) {
    val countryCode: String? =
        countryCode?.trim()?.uppercase()?.takeIf { it.length == 2 && it.all(Char::isLetter) }

    fun isInGeoRegion(): Boolean = countryCode in GEO_REGION_COUNTRIES

    private companion object {
        private val GEO_REGION_COUNTRIES = setOf("SG")
    }
}
