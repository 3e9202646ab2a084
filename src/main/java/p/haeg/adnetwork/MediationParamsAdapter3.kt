/*
 * Fixes MediationAdapterBase to Any for the given mediation params and adds no members.
 */
package p.haeg.adnetwork

internal class MediationParamsAdapter3(mediationParams: MediationParams) :
    MediationAdapterBase<Any>(mediationParams)
