/*
 * Sends analytics page and media lookups to DataHubRemoteDataSource and turns each HTTP response
 * into a Result2. `updateConfig` stores the project name, platform name and environment, and each
 * fetch method forwards them with its own page arguments. Every fetch first calls
 * `ensureConfigured`, so `updateConfig` must run before any fetch or the call throws without
 * sending a request. After the request, all four fetch methods read the response the same way: a
 * success with a body returns its data, and anything else is sorted into a rate-limit, empty-data
 * or unknown error.
 */
package sg.valnedor.analytics.data.repository

import datasource.DataHubRemoteDataSource
import de.jensklingenberg.ktorfit.Response
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import analytics.AnalyticsData
import analytics.ApiError
import analytics.Result2
import model.AnalyticsResponse
import repository.DataHubRepository
import sg.valnedor.analytics.data.repository.exception.PlatformNameNotDefinedException
import sg.valnedor.analytics.data.repository.exception.ProjectNameNotDefinedException
import sg.valnedor.domain.model.AnalyticsEnvironment
import sg.valnedor.domain.model.ContentError
import sg.valnedor.domain.model.NetworkError

class DataHubRepositoryImpl(
    private val datahubRemoteDataSource: DataHubRemoteDataSource
) : DataHubRepository {

    /**
     * Stays null until `updateConfig` sets it. While it is null, `ensureConfigured` throws
     * ProjectNameNotDefinedException.
     */
    private var projectName: String? = null

    /**
     * Stays null until `updateConfig` sets it. While it is null, `ensureConfigured` throws
     * PlatformNameNotDefinedException.
     */
    private var platformName: String? = null

    /**
     * Calls made before `updateConfig` still use STG, but they never reach the network because the
     * name checks fail first.
     */
    private var environment: AnalyticsEnvironment = AnalyticsEnvironment.STG

    /**
     * Replaces all three values together, and each later fetch reads whatever was stored last. The
     * strings are not checked here, so only null counts as "not configured".
     */
    override fun updateConfig(projectName: String, platformName: String, environment: AnalyticsEnvironment) {
        this.projectName = projectName
        this.platformName = platformName
        this.environment = environment
    }

    /**
     * Looks up a section page by `uuid`, which may be null and is passed on unchanged, along with
     * the stored configuration.
     */
    override suspend fun fetchSectionPage(
        uuid: String?,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError> {
        // Throws before any request is built, so the request is never sent with a missing name.
        ensureConfigured()
        // The `!!` is needed because mutable properties are not smart-cast after the null check.
        val response: Response<AnalyticsResponse> = datahubRemoteDataSource.getSectionAnalytics(
            projectName = projectName!!,
            environment = environment.name,
            platformName = platformName!!,
            uuid = uuid,
            path = path,
            site = site,
            division = division,
            queryParams = queryParams
        )

        // The body is nullable, so a successful status is not enough on its own. A 2xx response
        // with no body skips the success branch and goes on to the error-body path.
        val remoteResponse: AnalyticsResponse? = response.body()

        // Success can still hold null, because the data inside a present body may itself be null.
        if (response.isSuccessful && remoteResponse != null) {
            return Result2.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: AnalyticsResponse = (response.errorBody() as HttpResponse).body()

        // The order of these checks matters. A 429 is reported as TOO_MANY_REQUESTS whatever its
        // data holds. For other failures, null data gives EMPTY_DATA and present data gives
        // UNKNOWN. For example, a 500 with null data gives EMPTY_DATA, and a 429 with null data
        // gives TOO_MANY_REQUESTS with null.
        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result2.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result2.Error(ContentError.EMPTY_DATA, null)

            else -> Result2.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    /**
     * Works like fetchSectionPage, but it needs a non-null `id` and calls `getDetailAnalytics`.
     */
    override suspend fun fetchDetailPage(
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError> {
        ensureConfigured()
        val response: Response<AnalyticsResponse> = datahubRemoteDataSource.getDetailAnalytics(
            projectName = projectName!!,
            environment = environment.name,
            platformName = platformName!!,
            id = id,
            path = path,
            site = site,
            division = division,
            queryParams = queryParams
        )

        val remoteResponse: AnalyticsResponse? = response.body()

        if (response.isSuccessful && remoteResponse != null) {
            return Result2.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: AnalyticsResponse = (response.errorBody() as HttpResponse).body()

        // Uses the same mapping as fetchSectionPage. A change to the error handling has to be
        // repeated in all four fetch methods to keep the results the same.
        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result2.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result2.Error(ContentError.EMPTY_DATA, null)

            else -> Result2.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    /**
     * Works like fetchDetailPage, but it calls `getLanvoBexAnalytics` on the data source.
     */
    override suspend fun fetchLanvoBexPage(
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError> {
        ensureConfigured()
        val response: Response<AnalyticsResponse> = datahubRemoteDataSource.getLanvoBexAnalytics(
            projectName = projectName!!,
            environment = environment.name,
            platformName = platformName!!,
            id = id,
            path = path,
            site = site,
            division = division,
            queryParams = queryParams
        )

        val remoteResponse: AnalyticsResponse? = response.body()

        if (response.isSuccessful && remoteResponse != null) {
            return Result2.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: AnalyticsResponse = (response.errorBody() as HttpResponse).body()

        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result2.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result2.Error(ContentError.EMPTY_DATA, null)

            else -> Result2.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    /**
     * Unlike the page fetches, this also forwards an optional parent id and subtype.
     */
    override suspend fun fetchMediaSession(
        mediaId: String,
        parentId: String?,
        path: String,
        site: String?,
        division: String?,
        mediaSubtype: String?,
        queryParams: Map<String, String>?
    ): Result2<AnalyticsData?, ApiError> {
        ensureConfigured()
        // The arguments are renamed on the way in: `mediaId` is sent as `id` and `mediaSubtype` as
        // `type`.
        val response: Response<AnalyticsResponse> = datahubRemoteDataSource.getMediaAnalytics(
            projectName = projectName!!,
            environment = environment.name,
            platformName = platformName!!,
            id = mediaId,
            path = path,
            site = site,
            division = division,
            parentId = parentId,
            type = mediaSubtype,
            queryParams = queryParams
        )

        val remoteResponse: AnalyticsResponse? = response.body()

        if (response.isSuccessful && remoteResponse != null) {
            return Result2.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: AnalyticsResponse = (response.errorBody() as HttpResponse).body()

        // Uses the same response-to-error mapping as the other fetch methods.
        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result2.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result2.Error(ContentError.EMPTY_DATA, null)

            else -> Result2.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    /**
     * The project name is checked before the platform name, so when both are missing,
     * ProjectNameNotDefinedException is the one thrown.
     */
    private fun ensureConfigured() {
        if (projectName == null) {
            throw ProjectNameNotDefinedException()
        }

        if (platformName == null) {
            throw PlatformNameNotDefinedException()
        }
    }

}
