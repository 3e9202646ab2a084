/*
 * Holds a single flag, isCurrent, for one indicator entry.
 */
package app.onboarding.model

data class IndicatorItem(
    val isCurrent: Boolean
)
