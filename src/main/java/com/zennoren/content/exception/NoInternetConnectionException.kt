/*
 * Exception whose message defaults to a fixed no-internet text when omitted.
 */
package com.zennoren.content.exception

class NoInternetConnectionException(val msg: String = "Internet is not available.") : Exception(msg)
