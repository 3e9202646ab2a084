/*
 * Acts as a coroutine context element that handles uncaught coroutine exceptions by printing their
 * stack trace and doing nothing more.
 */
package com.zennoren.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key has to be CoroutineExceptionHandler.Key so that coroutines find this element as their
 * exception handler.
 */
class ExceptionLogger(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
