/*
 * Invoking it forwards the AnalyticsConfig to AnalyticsManager2.configure and returns that call's
 * result.
 */
package usecases

import analytics.AnalyticsConfig
import manager.AnalyticsManager2

class ConfigureAnalyticsUseCase(private val analyticsManager: AnalyticsManager2) {
    operator fun invoke(config: AnalyticsConfig) = analyticsManager.configure(config)
}
