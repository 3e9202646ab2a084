/*
 * Sends handled errors to New Relic; each helper builds an Exception and funnels it through
 * reportException, and a null message is dropped.
 */
package app.util

import com.newrelic.agent.android.NewRelic

fun reportException(exception: Exception) {
  NewRelic.recordHandledException(exception)
}

/**
 * A Throwable that is not an Exception is wrapped as the cause of a new Exception.
 */
fun Throwable.reportException() = reportException(this as? Exception ?: Exception(this))

fun reportMessage(message: String?) {
  message?.let {
    reportException(Exception(message))
  }
}

fun reportWithCause(message: String, cause: Exception) {
  reportException(Exception(message, cause))
}
