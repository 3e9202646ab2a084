/*
 * Invoking it returns AnalyticsManager2's current sessionData as GlobalUserData.
 */
package usecases

import analytics.GlobalUserData
import manager.AnalyticsManager2

class GetGlobalDataUseCase(private val analyticsManager: AnalyticsManager2) {
    operator fun invoke(): GlobalUserData = analyticsManager.sessionData
}
