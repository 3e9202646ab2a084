/*
 * Exception that requires a message and exposes it through the overridden message property.
 */
package sg.valnedor.analytics.data.repository.exception

open class BaseException(override val message: String) : Exception()
