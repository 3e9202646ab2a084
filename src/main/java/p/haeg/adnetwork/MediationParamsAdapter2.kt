/*
 * Binds MediationAdapterBase to Any for the given mediation params and adds nothing.
 */
package p.haeg.adnetwork

class MediationParamsAdapter2(mediationParams: MediationParams) :
    MediationAdapterBase<Any>(mediationParams) {
}
