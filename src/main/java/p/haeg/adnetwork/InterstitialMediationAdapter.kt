/*
 * Adds nothing to MediationAdapterBase except fixing its type parameter to Any.
 */
package p.haeg.adnetwork

class InterstitialMediationAdapter(
    mediationParams: MediationParams,
) : MediationAdapterBase<Any>(
    mediationParams
)
