/*
 * Holds timeout settings: key names for the connect, read and write phases, client timeouts in
 * seconds, and millisecond values for the same three phases.
 */
package com.zennoren.content.network

object TimeOutConstants {

    const val CONNECT_TIMEOUT_KEY = "CONNECT_TIMEOUT"
    const val READ_TIMEOUT_KEY = "READ_TIMEOUT"
    const val WRITE_TIMEOUT_KEY = "WRITE_TIMEOUT"

    const val GLOBAL_TIMEOUT_SECOND = 15L //15 seconds
    const val ANALYTIC_TIMEOUT_SECOND = 120L //2 minute

    const val CONNECT_TIMEOUT_MILLISECOND = 3000
    const val READ_TIMEOUT_MILLISECOND = 3000
    const val WRITE_TIMEOUT_MILLISECOND = 3000
}
