package logging

import android.util.Log
import org.koin.core.logger.Level

/**
 * The shared module's logger: writes to the Android log under the tag "SharedLogger", from INFO up.
 */
object SharedLogger : Logger(Level.INFO) {

    override fun display(level: Level, msg: String) {
        val priority = when (level) {
            Level.DEBUG -> Log.DEBUG
            Level.INFO -> Log.INFO
            Level.WARNING -> Log.WARN
            else -> Log.ERROR
        }
        Log.println(priority, "SharedLogger", msg)
    }

    fun info(msg: String) {
        log(Level.INFO, msg)
    }
}
