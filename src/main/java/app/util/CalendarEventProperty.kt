/*
 * Holds one calendar property's value together with its named parameters.
 */
package app.util

data class CalendarEventProperty(
    val value: String,
    val parameters: Map<String, String>
)
