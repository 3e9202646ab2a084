package logging

import org.koin.core.logger.Level

abstract class Logger(var level: Level) {
    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun error(msg: String) {
        log(Level.ERROR, msg)
    }

    fun log(lvl: Level, msg: String) {
        // Messages below the configured level are dropped. Equal or higher levels reach display.
        if (level <= lvl) display(lvl, msg)
    }

    abstract fun display(level: Level, msg: String)

    fun warn(msg: String) {
        log(Level.WARNING, msg)
    }

    companion object {
        /** A debug line with the failure that caused it (the view models' load errors). */
        fun d(t: Throwable, msg: String) {
            android.util.Log.d("Logger", msg, t)
        }
    }
}
