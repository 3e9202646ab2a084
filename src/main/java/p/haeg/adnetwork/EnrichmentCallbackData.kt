/*
 * Groups an ad request, its enrichment callback and enricher keys.
 */
package p.haeg.adnetwork

data class EnrichmentCallbackData(
    val params: AdRequest2,
    val callback: DataEnricherCallback,
    val enricherKeys: List<DataEnricherType>,
)
