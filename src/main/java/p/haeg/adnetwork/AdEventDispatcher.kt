package p.haeg.adnetwork

/**
 * Where an ad's events go: the adapter that watches the ad, once one is attached, and the
 * reporter that passes the SDK's verdicts to the app's listeners.
 */
class AdEventDispatcher(var adapter: Any? = null) {
    internal var incidentReporter: AdIncidentReporter? = null
}
