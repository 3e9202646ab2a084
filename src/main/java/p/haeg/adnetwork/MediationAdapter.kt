package p.haeg.adnetwork

/**
 * The [MediationAdapter] class is a concrete implementation of the [BaseMediationAdapter] class.
 *
 * @param mediationParams The set of parameters required for the mediation process, encapsulated in the [MediationParams] class.
 *
 * @see BaseMediationAdapter
 */
class MediationAdapter(mediationParams: MediationParams) :
    MediationAdapterBase<Any>(mediationParams) {


}
