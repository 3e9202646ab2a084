/*
 * Exception whose msg is also the Throwable message; statusCode may be null.
 */
package com.zennoren.content.exception

class CnaNetworkException(val msg: String = "", val statusCode: Int? = null) : Exception(msg)
