package p.haeg.adnetwork

/**
 * One subscriber of an [AdEvent] on the SDK's event bus ([AdNetworkContext]): the event and the
 * callback that gets its data. [clear] drops the callback, after which nothing more is delivered.
 */
class EventSubscription<T>(private val event: AdEvent, callback: (T) -> Unit) {
    private var callback: ((T) -> Unit)? = callback

    fun event(): AdEvent = event

    fun callback(): ((T) -> Unit)? = callback

    fun clear() {
        callback = null
    }
}
