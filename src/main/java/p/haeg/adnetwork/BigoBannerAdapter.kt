/*
 * A banner adapter that adds nothing of its own and passes its MediationParams straight to
 * MediationAdapterBase.
 */
package p.haeg.adnetwork

class BigoBannerAdapter(
    mediationParams: MediationParams
) : MediationAdapterBase<Any>(mediationParams)
