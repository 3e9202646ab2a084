package p.haeg.adnetwork

/**
 * Parameters of a data enricher.
 *
 * @property type The type of data enricher
 * @property function The function to execute for data enrichment
 */
data class DataEnricherParams(
    val type: EnricherKey,
    val function: Function0<Any?>
)
