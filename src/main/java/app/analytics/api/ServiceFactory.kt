/*
 * Builds the generated _DatahubServiceImpl from this Ktorfit instance and returns it as an
 * AnalyticsApi.
 */
package app.analytics.api

import de.jensklingenberg.ktorfit.Ktorfit
import sg.valnedor.data.remote.di.api._DatahubServiceImpl

fun Ktorfit.createDatahubService(): AnalyticsApi {
    return _DatahubServiceImpl(this)
}
