/*
 * Declares the suspending calls that fetch analytics for a section, a detail item, a LanvoBex item
 * and a media item. Each result is wrapped in a Ktorfit Response, so callers can check the status
 * before reading the AnalyticsResponse body. All four share the project, environment, platform,
 * path, site, division and extra query map. The section call takes a nullable uuid where the
 * others take a required id.
 */
package datasource

import de.jensklingenberg.ktorfit.Response
import model.AnalyticsResponse

/**
 * The DataHub analytics calls. The environment only picks the host; the other values are sent.
 */
interface DataHubRemoteDataSource {
    suspend fun getSectionAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        uuid: String?,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse>

    suspend fun getDetailAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse>

    suspend fun getLanvoBexAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse>

    /**
     * Only the media call also takes an optional parentId and type.
     */
    suspend fun getMediaAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        id: String,
        path: String,
        site: String?,
        division: String?,
        parentId: String?,
        type: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse>
}
