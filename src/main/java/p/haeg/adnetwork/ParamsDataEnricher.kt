/*
 * Passes each AdCallback enrich call straight on to a Base64DataEnricher held for this instance's
 * lifetime.
 */
package p.haeg.adnetwork

class ParamsDataEnricher : AdCallback {

    private val delegate = Base64DataEnricher()

    override fun enrich(params: AdRequest2, dataEnricherCallback: DataEnricherCallback) {
        delegate.enrichData(params, dataEnricherCallback)
    }
}
