/*
 * Fetches analytics responses by forwarding each request to an API client whose base URL is chosen
 * from an environment string. Every public method first calls getService. getService maps the
 * environment to one of three base URLs and reuses the cached client when its URL matches.
 * Otherwise it builds a new client on the shared HttpClient while holding the mutex. The four
 * public methods differ only in which endpoint they call and which optional filters they pass
 * along.
 */
package sg.valnedor.data.remote.di

import app.analytics.api.AnalyticsApi
import sg.valnedor.data.remote.di.api.createDatahubService
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.converter.FlowConverterFactory
import de.jensklingenberg.ktorfit.converter.ResponseConverterFactory
import model.AnalyticsResponse
import io.ktor.client.HttpClient
import datasource.DataHubRemoteDataSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DatahubRemoteDataSourceImpl(
    private val httpClient: HttpClient
) : DataHubRemoteDataSource {

    /**
     * Paired with service: the cached client is reused only when this matches the requested URL,
     * and both are written together inside the lock.
     */
    private var cachedBaseUrl: String? = null
    private var service: AnalyticsApi? = null

    // The service is built once per base URL; a changed environment rebuilds it under the lock.
    private suspend fun getService(environment: String): AnalyticsApi {
        val baseUrl = baseUrlFor(environment)
        val existing = service
        // This check takes no lock. When it misses, the check repeats inside the lock, so
        // coroutines that were waiting on the mutex reuse a client another coroutine just built
        // for the same URL.
        if (existing != null && cachedBaseUrl == baseUrl) return existing
        return mutex.withLock {
            val again = service
            if (again != null && cachedBaseUrl == baseUrl) return again
            val ktorfit = Ktorfit.Builder()
                .baseUrl(baseUrl)
                .httpClient(httpClient)
                .converterFactories(FlowConverterFactory())
                .converterFactories(ResponseConverterFactory())
                .build()
            // Both fields are set only after createDatahubService returns, so if building throws,
            // the previous client and URL are kept.
            createDatahubService(ktorfit).also {
                cachedBaseUrl = baseUrl
                service = it
            }
        }
    }

    /**
     * Although declared after getService, this is initialised at construction, before any method
     * can call getService.
     */
    private val mutex = Mutex()

    /**
     * Matching ignores case, and anything unrecognised falls back to staging; for example "prod"
     * becomes "PROD" and "dev" becomes "STG".
     */
    private fun resolveEnvironment(environment: String): String = when {
        environment.equals("PROD", ignoreCase = true) -> "PROD"
        environment.equals("PREPROD", ignoreCase = true) -> "PREPROD"
        else -> "STG"
    }

    /**
     * Because the environment is normalised first, "prod" and "PROD" give the same URL and
     * therefore share one cached client.
     */
    private fun baseUrlFor(environment: String): String =
        when (resolveEnvironment(environment)) {
            "PROD" -> "https://datahub.example/"
            "PREPROD" -> "https://preprod-datahub.example/"
            else -> "https://stg-datahub.example/"
        }

    override suspend fun getLanvoBexAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse> {
        // The environment only selects the client and its base URL; it is not sent as a request
        // parameter.
        val service = getService(environment)
        return service.fetchLanvoBexAnalytics(
            projectName = projectName,
            id = id,
            path = path,
            platform = platformName,
            site = site,
            division = division,
            qMap = queryParams
        )
    }

    override suspend fun getMediaAnalytics(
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
    ): Response<AnalyticsResponse> {
        val service = getService(environment)
        // parentId is sent as the nid parameter.
        return service.fetchMediaAnalytics(
            projectName = projectName,
            id = id,
            path = path,
            platform = platformName,
            site = site,
            division = division,
            nid = parentId,
            type = type,
            qMap = queryParams
        )
    }

    override suspend fun getDetailAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        id: String,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse> {
        val service = getService(environment)
        return service.fetchDetailAnalytics(
            projectName = projectName,
            id = id,
            path = path,
            platform = platformName,
            site = site,
            division = division,
            qMap = queryParams
        )
    }

    override suspend fun getSectionAnalytics(
        projectName: String,
        environment: String,
        platformName: String,
        uuid: String?,
        path: String,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?
    ): Response<AnalyticsResponse> {
        val service = getService(environment)
        // Unlike the other three calls, no id is sent; the nullable uuid is passed instead.
        return service.fetchSectionAnalytics(
            projectName = projectName,
            path = path,
            platform = platformName,
            site = site,
            uuid = uuid,
            division = division,
            qMap = queryParams
        )
    }
}
