/*
 * Invoking it hands new GlobalUserData to AnalyticsManager2.setSessionData.
 */
package usecases

import analytics.GlobalUserData
import manager.AnalyticsManager2

class SetGlobalDataUseCase(private val analyticsManager: AnalyticsManager2) {
    operator fun invoke(data: GlobalUserData) = analyticsManager.setSessionData(data)
}
