package sg.valnedor.analytics.data.repository

import datasource.DataHubRemoteDataSource
import de.jensklingenberg.ktorfit.Response
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import analytics.AnalyticsData
import analytics.ApiError
import model.Result
import remote.DatahubResponse
import repository.DataHubRepository
import sg.valnedor.analytics.data.repository.exception.PlatformNameNotDefinedException
import sg.valnedor.analytics.data.repository.exception.ProjectNameNotDefinedException
import sg.valnedor.domain.model.AnalyticsEnvironment
import sg.valnedor.domain.model.ContentError
import sg.valnedor.domain.model.NetworkError
import util.hash

/**
 * All four lookups share one flow: check the configuration, call the data source, then map status
 * and body into a Result.
 */
class DataHubRepositoryImpl(
    private val datahubRemoteDataSource: DataHubRemoteDataSource
) : DataHubRepository {

    private var projectName: String? = null

    private var platformName: String? = null

    /**
     * Calls made before `configure` still use STG, but they never reach the network because the
     * name checks fail first.
     */
    private var environment: AnalyticsEnvironment = AnalyticsEnvironment.STG

    /**
     * Can be called again at any time; each later request reads whichever values were set most
     * recently.
     */
    override fun configure(projectName: String, platformName: String, environment: AnalyticsEnvironment) {
        this.projectName = projectName
        this.platformName = platformName
        this.environment = environment
    }

    override suspend fun getSectionAnalytics(
        sectionId: String,
        appIdentifier: String,
        key: String,
        path: String,
        queryParams: Map<String, String>?
    ): Result<AnalyticsData, ApiError> {
        // Must run before the call below, because the `!!` on the two names relies on this check
        // having thrown for any missing value.
        ensureConfigured()
        // The `!!` is needed because mutable properties are not smart-cast after the null check.
        // The API key is sent hashed with the project name, never as given.
        val response: Response<DatahubResponse> = datahubRemoteDataSource.getSectionAnalytics(
            projectName = projectName!!,
            sectionId = sectionId,
            environment = environment.name,
            platformName = platformName!!,
            appIdentifier = appIdentifier,
            apiKey = key.hash(projectName),
            path = path,
            queryParams = queryParams
        )

        val remoteResponse: DatahubResponse? = response.body()

        // Success needs both a 2xx status and a parsed body, so a 2xx reply with an empty body
        // falls through to the error-body handling below.
        if (response.isSuccessful && remoteResponse != null) {
            return Result.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: DatahubResponse = (response.errorBody() as HttpResponse).body()

        // The 429 check comes first, so a rate-limited reply is reported as TOO_MANY_REQUESTS even
        // when its body has no data; moving the null-data branch above it would turn those into
        // EMPTY_DATA.
        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result.Error(ContentError.EMPTY_DATA, null)

            else -> Result.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    override suspend fun getDetailAnalytics(
        contentId: String,
        appIdentifier: String,
        key: String,
        path: String,
        queryParams: Map<String, String>?
    ): Result<AnalyticsData, ApiError> {
        ensureConfigured()
        val response: Response<DatahubResponse> = datahubRemoteDataSource.getDetailAnalytics(
            projectName = projectName!!,
            contentId = contentId,
            environment = environment.name,
            platformName = platformName!!,
            appIdentifier = appIdentifier,
            apiKey = key.hash(projectName),
            path = path,
            queryParams = queryParams
        )

        val remoteResponse: DatahubResponse? = response.body()

        if (response.isSuccessful && remoteResponse != null) {
            return Result.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: DatahubResponse = (response.errorBody() as HttpResponse).body()

        // Same ordering as in section analytics: the rate-limit status wins over a missing
        // payload.
        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result.Error(ContentError.EMPTY_DATA, null)

            else -> Result.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    override suspend fun getLanvoBexAnalytics(
        visualId: String,
        appIdentifier: String,
        key: String,
        path: String,
        queryParams: Map<String, String>?
    ): Result<AnalyticsData, ApiError> {
        ensureConfigured()
        val response: Response<DatahubResponse> = datahubRemoteDataSource.getLanvoBexAnalytics(
            projectName = projectName!!,
            visualId = visualId,
            appIdentifier = appIdentifier,
            environment = environment.name,
            platformName = platformName!!,
            apiKey = key.hash(projectName),
            path = path,
            queryParams = queryParams
        )

        val remoteResponse: DatahubResponse? = response.body()

        if (response.isSuccessful && remoteResponse != null) {
            return Result.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: DatahubResponse = (response.errorBody() as HttpResponse).body()

        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result.Error(ContentError.EMPTY_DATA, null)

            else -> Result.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    override suspend fun getMediaAnalytics(
        mediaId: String,
        appIdentifier: String,
        mediaFormat: String,
        key: String,
        path: String,
        videoId: String,
        queryParams: Map<String, String>?
    ): Result<AnalyticsData, ApiError> {
        ensureConfigured()
        val response: Response<DatahubResponse> = datahubRemoteDataSource.getMediaAnalytics(
            projectName = projectName!!,
            mediaId = mediaId,
            appIdentifier = appIdentifier,
            mediaFormat = mediaFormat,
            environment = environment.name,
            platformName = platformName!!,
            apiKey = key.hash(projectName),
            path = path,
            videoId = videoId,
            queryParams = queryParams
        )

        val remoteResponse: DatahubResponse? = response.body()

        if (response.isSuccessful && remoteResponse != null) {
            return Result.Success(remoteResponse.data)
        }

        // Failed calls carry their payload in the raw error body
        val errorResponse: DatahubResponse = (response.errorBody() as HttpResponse).body()

        return when {
            response.status == HttpStatusCode.TooManyRequests -> Result.Error(
                NetworkError.TOO_MANY_REQUESTS, errorResponse.data
            )

            errorResponse.data == null -> Result.Error(ContentError.EMPTY_DATA, null)

            else -> Result.Error(NetworkError.UNKNOWN, errorResponse.data)
        }
    }

    /**
     * Throws on the first missing name in the order project, then platform, so an unconfigured
     * repository reports only the project error.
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
