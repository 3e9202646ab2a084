/*
 * Invoking it passes a new platform name to AnalyticsManager2.updatePlatformName.
 */
package usecases

import manager.AnalyticsManager2

class UpdatePlatformNameUseCase(private val analyticsManager: AnalyticsManager2) {
    operator fun invoke(platformName: String) = analyticsManager.updatePlatformName(platformName)
}
