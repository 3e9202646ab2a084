package p.haeg.adnetwork

import android.util.Log

/** Logs an error the SDK caught and goes on. */
fun Throwable.report() {
    Log.w("MibeFen", "SDK error", this)
}

/** Logs an exception the SDK caught through [ErrorLogger]. */
fun Throwable.logException() {
    ErrorLogger.logException(this)
}
