/*
 * Groups project, platform name and environment into one config, with one shared, mutable current
 * instance.
 */
package analytics

import sg.valnedor.domain.model.AnalyticsEnvironment
import sg.valnedor.domain.model.ProjectName

/**
 * AnalyticsConfig model class
 */
data class AnalyticsConfig(
    val projectName: ProjectName,
    val platformName: String,
    val environment: AnalyticsEnvironment,
) {
    companion object {
        /**
         * Stays null until some code assigns it, so readers must handle null.
         */
        var current: AnalyticsConfig? = null
    }
}
