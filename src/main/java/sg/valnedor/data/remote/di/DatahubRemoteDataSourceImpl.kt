package sg.valnedor.data.remote.di

import app.analytics.api.AnalyticsApi
import api.createDatahubService
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.converter.FlowConverterFactory
import de.jensklingenberg.ktorfit.converter.ResponseConverterFactory
import model.AnalyticsResponse
import io.ktor.client.HttpClient
import datasource.DatahubRemoteDataSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DatahubRemoteDataSourceImpl(
    private val httpClient: HttpClient
) : DatahubRemoteDataSource {

    /**
     * Both are replaced only inside mutex, and a single service is kept, so alternating
     * environments rebuild it on every switch.
     */
    private var cachedBaseUrl: String? = null
    private var service: AnalyticsApi? = null

    // The service is built once per base URL; a changed environment rebuilds it under the lock.
    private suspend fun getService(environment: String): AnalyticsApi {
        val baseUrl = baseUrlFor(environment)
        val existing = service
        // Fast path skips the lock when the cached service already targets this base URL.
        if (existing != null && cachedBaseUrl == baseUrl) return existing
        return mutex.withLock {
            val again = service
            // Re-checked after acquiring the lock because another caller may have built the same
            // service while this one waited; this return leaves getService, and withLock still
            // releases the mutex.
            if (again != null && cachedBaseUrl == baseUrl) return again
            val ktorfit = Ktorfit.Builder()
                .baseUrl(baseUrl)
                .httpClient(httpClient)
                .converterFactories(FlowConverterFactory())
                .converterFactories(ResponseConverterFactory())
                .build()
            createDatahubService(ktorfit).also {
                cachedBaseUrl = baseUrl
                service = it
            }
        }
    }

    /**
     * Initialized at construction, so it exists before any getService call despite being declared
     * below it.
     */
    private val mutex = Mutex()

    /**
     * Case-insensitive, and anything unrecognised, including empty, falls back to STG: "prod"
     * gives PROD, "dev" gives STG.
     */
    private fun resolveEnvironment(environment: String): String = when {
        environment.equals("PROD", ignoreCase = true) -> "PROD"
        environment.equals("PREPROD", ignoreCase = true) -> "PREPROD"
        else -> "STG"
    }

    /**
     * Ktorfit requires base URLs to end with "/", which every branch keeps.
     */
    private fun baseUrlFor(environment: String): String =
        when (resolveEnvironment(environment)) {
            "PROD" -> "https://datahub.example/"
            "PREPROD" -> "https://preprod-datahub.example/"
            else -> "https://stg-datahub.example/"
        }

    override suspend fun getLanvoBexAnalytics(
        appId: String,
        key: String,
        productCode: String,
        environment: String,
        contentId: String,
        from: String,
        to: String,
        extra: Map<String, String>
    ): Response<AnalyticsResponse> {
        // environment only selects the base URL; it is not sent as a request parameter.
        val service = getService(environment)
        return service.fetchLanvoBexAnalytics(
            appId = appId,
            key = key,
            productCode = productCode,
            contentId = contentId,
            from = from,
            to = to,
            extra = extra
        )
    }

    override suspend fun getMediaAnalytics(
        appId: String,
        key: String,
        productCode: String,
        userId: String,
        environment: String,
        contentId: String,
        from: String,
        to: String,
        programme: String,
        extra: Map<String, String>
    ): Response<AnalyticsResponse> {
        val service = getService(environment)
        return service.fetchMediaAnalytics(
            appId = appId,
            key = key,
            userId = userId,
            contentId = contentId,
            from = from,
            to = to,
            productCode = productCode,
            programme = programme,
            extra = extra
        )
    }

    override suspend fun getDetailAnalytics(
        appId: String,
        key: String,
        environment: String,
        pageUrl: String,
        contentId: String,
        from: String,
        to: String,
        extra: Map<String, String>
    ): Response<AnalyticsResponse> {
        val service = getService(environment)
        return service.fetchDetailAnalytics(
            appId = appId,
            key = key,
            contentId = contentId,
            pageUrl = pageUrl,
            from = from,
            to = to,
            extra = extra
        )
    }

    override suspend fun getSectionAnalytics(
        appId: String,
        key: String,
        environment: String,
        contentId: String,
        from: String,
        to: String,
        module: String,
        extra: Map<String, String>
    ): Response<AnalyticsResponse> {
        val service = getService(environment)
        return service.fetchSectionAnalytics(
            appId = appId,
            from = from,
            contentId = contentId,
            to = to,
            key = key,
            module = module,
            extra = extra
        )
    }
}
