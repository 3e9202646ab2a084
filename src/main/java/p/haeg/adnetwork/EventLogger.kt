package p.haeg.adnetwork

import android.util.Log

/** Base of the SDK's parts that log what happened to an ad (under the part's class name). */
open class EventLogger {
    fun logMessage(message: String) {
        Log.d(javaClass.simpleName, message)
    }
}
