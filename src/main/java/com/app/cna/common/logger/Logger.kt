package com.app.cna.common.logger

import android.util.Log

/**
 * The TV program's log calls: debug, info and error lines under a tag, and stack traces of caught
 * exceptions.
 */
object Logger {
    fun d(tag: String?, message: String?) {
        Log.d(tag, message ?: "null")
    }

    fun i(tag: String?, message: String?) {
        Log.i(tag, message ?: "null")
    }

    fun e(tag: String?, message: String?) {
        Log.e(tag, message ?: "null")
    }

    fun printStackTrace(throwable: Throwable?) {
        Log.e("Logger", throwable?.message ?: "null", throwable)
    }
}
