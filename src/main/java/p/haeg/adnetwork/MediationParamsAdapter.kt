/*
 * Specializes MediationAdapterBase with Any and passes mediationParams straight through.
 */
package p.haeg.adnetwork

internal class MediationParamsAdapter(mediationParams: MediationParams) :
    MediationAdapterBase<Any>(mediationParams)
