package location

/**
 * The geo-ip answer: the HTTP status of the lookup and the country code it reported, if any.
 */
data class GeoLocation(
    val statusCode: Int,
    val countryCode: String?
)
