package p.haeg.adnetwork

/**
 * Base of the adapters that watch an ad of type [T] which a mediator loads; built from the
 * params the app handed over with the ad.
 */
open class MediationAdapterBase<T>(val mediationParams: MediationParams)
