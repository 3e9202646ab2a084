/*
 * Rewarded mediation adapter that adds nothing to MediationAdapterBase beyond fixing its type
 * argument to Any.
 */
package p.haeg.adnetwork

internal class RewardedMediationAdapter(mediationParams: MediationParams) :
    MediationAdapterBase<Any>(mediationParams)
