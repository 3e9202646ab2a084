/*
 * Declares the Ktorfit GET endpoints for analytics data under a per-project URL segment. Each
 * method puts projectName into the path, sends its other arguments as named query parameters, and
 * appends the extra pairs in qMap. Every call suspends and returns a Response wrapping an
 * AnalyticsResponse, so callers see the HTTP status along with the body.
 */
package app.analytics.api

import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import de.jensklingenberg.ktorfit.http.QueryMap
import model.AnalyticsResponse

interface AnalyticsApi {
    /**
     * The section endpoint is the only one that takes uuid, and it has no id parameter.
     */
    @GET("{projectName}/analytics/section")
    suspend fun fetchSectionAnalytics(
        @Path("projectName") projectName: String,
        @Query("path") path: String?,
        @Query("platform") platform: String?,
        @Query("site") site: String?,
        @Query("uuid") uuid: String?,
        @Query("division") division: String?,
        @QueryMap qMap: Map<String, String>?
    ): Response<AnalyticsResponse>

    /**
     * Besides the id, path, platform, site and division parameters shared with the other
     * endpoints, the media call also sends nid and type.
     */
    @GET("{projectName}/analytics/media")
    suspend fun fetchMediaAnalytics(
        @Path("projectName") projectName: String,
        @Query("id") id: String?,
        @Query("path") path: String?,
        @Query("platform") platform: String?,
        @Query("site") site: String?,
        @Query("division") division: String?,
        @Query("nid") nid: String?,
        @Query("type") type: String?,
        @QueryMap qMap: Map<String, String>?
    ): Response<AnalyticsResponse>

    /**
     * Takes the same query parameters as fetchDetailAnalytics and differs only in its path
     * segment.
     */
    @GET("{projectName}/analytics/lanvobex")
    suspend fun fetchLanvoBexAnalytics(
        @Path("projectName") projectName: String,
        @Query("id") id: String?,
        @Query("path") path: String?,
        @Query("platform") platform: String?,
        @Query("site") site: String?,
        @Query("division") division: String?,
        @QueryMap qMap: Map<String, String>?
    ): Response<AnalyticsResponse>

    @GET("{projectName}/analytics/detail")
    suspend fun fetchDetailAnalytics(
        @Path("projectName") projectName: String,
        @Query("id") id: String?,
        @Query("path") path: String?,
        @Query("platform") platform: String?,
        @Query("site") site: String?,
        @Query("division") division: String?,
        @QueryMap qMap: Map<String, String>?
    ): Response<AnalyticsResponse>
}
