/*
 * Contract of the DataHub analytics lookups: one configuration setter plus four suspend fetches,
 * one per page kind and one for media sessions, each answering with a Result2 of nullable
 * AnalyticsData or an ApiError.
 */
package repository

import analytics.AnalyticsData
import analytics.ApiError
import analytics.Result2
import sg.valnedor.domain.model.AnalyticsEnvironment

/**
 * Fetches the analytics data of pages and media sessions from DataHub, for the project, platform
 * and environment set by [updateConfig].
 */
interface DataHubRepository {
    fun updateConfig(projectName: String, platformName: String, environment: AnalyticsEnvironment)

    suspend fun fetchDetailPage(
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError>

    /**
     * Unlike the detail and LanvoBex fetches, a section page may be looked up without a uuid.
     */
    suspend fun fetchSectionPage(
        uuid: String?,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError>

    suspend fun fetchLanvoBexPage(
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError>

    /**
     * Media sessions are keyed by mediaId, with an optional parent id and subtype.
     */
    suspend fun fetchMediaSession(
        mediaId: String,
        parentId: String?,
        path: String,
        site: String?,
        division: String?,
        mediaSubtype: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError>
}
