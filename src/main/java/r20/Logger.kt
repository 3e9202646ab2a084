package r20

import android.util.Log

/** Log lines of the offline download views. */
object Logger {
    private const val TAG = "OfflineSdk"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun infoFormat(format: String, vararg args: Any?) {
        Log.i(TAG, String.format(format, *args))
    }
}
