/*
 * Hands each enrichment request, with its callback, straight to one Base64DataEnricher.
 */
package p.haeg.adnetwork

class DataEnricherImpl : AdCallback {
    private val base64Enricher = Base64DataEnricher()

    override fun enrich(params: AdRequest2, dataEnricherCallback: DataEnricherCallback) {
        base64Enricher.enrichData(params, dataEnricherCallback)
    }
}
